/*
 * Click listener for an award card: it calls the owner's trackEvent, then opens the award entry's
 * url through UrlOpener, using the owner's context and nothing else from the card.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicSpecificTaskAwards;
import com.privetix.android.tools.UrlOpener;

/** Award card: opens the award page */
class TaskAwardsClickListener implements View.OnClickListener {
	final ComprehensiveAdapter owner;
	final DynamicSpecificTaskAwards awards;

	TaskAwardsClickListener(ComprehensiveAdapter owner, DynamicSpecificTaskAwards awards) {
		super();
		this.owner = owner;
		this.awards = awards;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		UrlOpener.open(owner.context, awards.getUrl());
	}
}
