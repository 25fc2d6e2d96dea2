/*
 * Click listener that ZoneDynamicSelfAdapter sets on the user-name view for bid type 2. It opens
 * the personal zone for the item's bid, converted to a string, with the adapter's context, and
 * makes no trackEvent call.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicTabBase;

/** Click to see targeted personal zone */
class BidType2NameClick implements View.OnClickListener {
	final ZoneDynamicSelfAdapter adapter;
	final DynamicTabBase item;

	BidType2NameClick(ZoneDynamicSelfAdapter adapter, DynamicTabBase item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		PrivetixApplication.openPersonalZone(adapter.context, item.getBid() + "");
	}

}
