package com.privetix.android.im.provider;

import android.view.View;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;

import io.rong.imkit.RongContext;

/**
 * The video plugin: opens the screen recorder to make a video.
 */
public class VideoExtendProvider extends PluginProvider {

	public VideoExtendProvider(RongContext context) {
		super(context, R.string.im_plugin_video);
	}

	@Override
	public void onPluginClick(View view) {
		PrivetixApplication.openPaidashi(view.getContext());
	}
}
