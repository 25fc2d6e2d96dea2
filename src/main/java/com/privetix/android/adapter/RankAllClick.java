package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;

/** The creator rank card's "more" opens the full ranking */
class RankAllClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;

	RankAllClick(DynamicBaseTabAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		PrivetixApplication.openProminentRanking(owner.context);
		owner.trackEvent("");
	}
}
