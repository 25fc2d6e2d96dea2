package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicOfficialApp;
import com.privetix.android.tools.UrlOpener;

/** Official app card: opens the app's page */
class OfficialAppThirdContentListener implements View.OnClickListener {
	final ComprehensiveAdapter owner;
	final DynamicOfficialApp app;

	OfficialAppThirdContentListener(ComprehensiveAdapter owner, DynamicOfficialApp app) {
		super();
		this.owner = owner;
		this.app = app;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		UrlOpener.open(owner.context, app.getUrl());
	}
}
