package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicOfficialActivity;
import com.privetix.android.tools.UrlOpener;

/** Activity or subject card: opens its game zone */
class OfficialActivityGameZoneListener implements View.OnClickListener {
	final ComprehensiveAdapter owner;
	final DynamicOfficialActivity item;

	OfficialActivityGameZoneListener(ComprehensiveAdapter owner, DynamicOfficialActivity item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		UrlOpener.open(owner.context, item.getData() == null ? "" : item.getData().getGameUrl());
	}
}
