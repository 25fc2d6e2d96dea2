/*
 * Click listener that calls openProminentRanking with the owner's context and only afterwards
 * reports the click through the owner's trackEvent. It reads no row data.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;

/** No matter what's clicked to ranking activity */
class ContextActionClick1 implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;

	ContextActionClick1(DynamicBaseTabAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		PrivetixApplication.openProminentRanking(owner.context);
		owner.trackEvent("");

	}

}
