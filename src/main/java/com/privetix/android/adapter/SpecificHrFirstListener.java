/*
 * Click listener for one creator entry of a creator card: it calls the owner's trackEvent, then
 * opens that creator's personal zone by the entry's bid, using the owner's context.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicSpecificHrBase;

/** Creator card entry clicked to their zone */
class SpecificHrFirstListener implements View.OnClickListener {
	final ComprehensiveAdapter owner;
	final DynamicSpecificHrBase hr;

	SpecificHrFirstListener(ComprehensiveAdapter owner, DynamicSpecificHrBase hr) {
		super();
		this.owner = owner;
		this.hr = hr;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		PrivetixApplication.openPersonalZoneById(owner.context, hr.getBid());
	}
}
