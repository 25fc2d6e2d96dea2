/*
 * Click listener that reports the click through the owning adapter's trackEvent, then opens the
 * personal zone for the item's bid, passing the bid unchanged to openPersonalZoneById with the
 * owner's context.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicTabBase;

/** Click to see targeted personal zone */
class BidItemClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicTabBase item;

	BidItemClick(DynamicBaseTabAdapter owner, DynamicTabBase item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		PrivetixApplication.openPersonalZoneById(owner.context, item.getBid());
	}

}
