/*
 * Click listener for a game row: after the owner's trackEvent call it hands the stored url,
 * unchanged, to UrlOpener together with the owner's context.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.tools.UrlOpener;

/** Game row clicked to its page */
class OpenUrlListener implements View.OnClickListener {
	final ComprehensiveAdapter owner;
	final String url;

	OpenUrlListener(ComprehensiveAdapter owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		UrlOpener.open(owner.context, url);
	}
}
