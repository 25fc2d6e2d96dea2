/*
 * Click listener that calls the owning adapter's openProminentRank and then its trackEvent. It
 * reads no row data.
 */
package com.privetix.android.adapter;

import android.view.View;

class FilterResetClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;

	FilterResetClick(DynamicBaseTabAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.openProminentRank();
		owner.trackEvent("");

	}

}
