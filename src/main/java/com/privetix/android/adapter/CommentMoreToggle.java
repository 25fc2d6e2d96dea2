package com.privetix.android.adapter;

import android.view.View;

/** The more button of a video card shows or hides its flower / gift / reward / comment bar. */
class CommentMoreToggle implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final View bar;

	CommentMoreToggle(DynamicBaseTabAdapter owner, View bar) {
		super();
		this.owner = owner;
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
