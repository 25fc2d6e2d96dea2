/*
 * Click listener that reports the click through the owner's trackEvent, then opens the activation
 * entity's strategy URL with UrlOpener. StrategyUrlClick does exactly the same.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicActivateHr;
import com.privetix.android.tools.UrlOpener;

class StrategyLinkClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicActivateHr hr;

	StrategyLinkClick(DynamicBaseTabAdapter owner, DynamicActivateHr hr) {
		super();
		this.owner = owner;
		this.hr = hr;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		UrlOpener.open(owner.context,
				hr.getStrategyUrl());

	}

}
