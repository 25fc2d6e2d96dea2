/*
 * Shows the about screen: a title bar built by ZoneScreens, a version line filled from
 * AppUtils.getVersionName, and an update row. The activity is the click listener for both the bar
 * and the row, so onClick tells them apart by view id.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.tools.AppUtils;

/**
 * About the app: its name and installed version, and the way to the update check.
 */
public class AboutActivity extends BaseActivity2 implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// The activity is passed as the bar's listener, so a tap on the bar's back view, id
		// rel_back, reaches onClick.
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, getText(R.string.zone_about_title), null));
		((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.zone_about_version, AppUtils.getVersionName(this)));
		findViewById(R.id.rel_about_update).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any id other than the two handled here is ignored.
		if (v.getId() == R.id.rel_back) {
			finish();
		} else if (v.getId() == R.id.rel_about_update) {
			startActivity(new Intent(this, ZoneUpdateActivity.class));
		}
	}
}
