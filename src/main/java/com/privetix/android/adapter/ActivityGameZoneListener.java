/*
 * Click listener for an activity card: reports an event through the owning adapter, then opens the
 * game URL from the card's data.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicSpecificActivity;
import com.privetix.android.tools.UrlOpener;

/** Activity or subject card: opens its game zone */
class ActivityGameZoneListener implements View.OnClickListener {
	final ComprehensiveAdapter owner;
	final DynamicSpecificActivity item;

	ActivityGameZoneListener(ComprehensiveAdapter owner, DynamicSpecificActivity item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		// Null data passes an empty string instead of dereferencing null.
		UrlOpener.open(owner.context, item.getData() == null ? "" : item.getData().getGameUrl());
	}
}
