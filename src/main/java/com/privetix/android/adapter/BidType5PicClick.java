/*
 * Click listener that ZoneDynamicSelfAdapter sets on the user-picture view for bid type 5. It
 * opens the H5 module at the item's home URL with the adapter's context and makes no trackEvent
 * call.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicTabBase;

/** Click to h5 module */
class BidType5PicClick implements View.OnClickListener {
	final ZoneDynamicSelfAdapter adapter;
	final DynamicTabBase item;

	BidType5PicClick(ZoneDynamicSelfAdapter adapter, DynamicTabBase item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		PrivetixApplication.openH5Module(adapter.context, item.getHomeUrl());

	}

}
