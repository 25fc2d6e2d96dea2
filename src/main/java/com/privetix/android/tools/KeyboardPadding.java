package com.privetix.android.tools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashSet;
import java.util.Set;

public class KeyboardPadding {
	View decorView;
	View paddedView;
	float baseHeight = -1;
	// Models on which the padded view is lifted when the soft keyboard opens
	private final static Set<String> modelWhitelist = new HashSet<String>();
	static {
		modelWhitelist.add("MX4 Pro");
	}
	ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	public KeyboardPadding(Activity activity, View view){
		layoutListener =  new LayoutChangeListener(this);
		if (modelWhitelist.contains(Build.MODEL)){
			decorView = activity.getWindow().getDecorView();
			paddedView = view;
			decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		}
	}
}
