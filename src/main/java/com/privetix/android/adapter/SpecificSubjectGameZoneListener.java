package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicSpecificSubject;
import com.privetix.android.tools.UrlOpener;

/** Activity or subject card: opens its game zone */
class SpecificSubjectGameZoneListener implements View.OnClickListener {
	final ComprehensiveAdapter owner;
	final DynamicSpecificSubject item;

	SpecificSubjectGameZoneListener(ComprehensiveAdapter owner, DynamicSpecificSubject item) {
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
