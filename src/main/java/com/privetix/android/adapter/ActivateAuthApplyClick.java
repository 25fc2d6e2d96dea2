/*
 * Click listener for an auth card's apply link: reports an event through the owning adapter, then
 * opens the auth's apply URL with the adapter's context.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicActivateAuth;
import com.privetix.android.tools.UrlOpener;

/** Verification card link */
class ActivateAuthApplyClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicActivateAuth auth;

	ActivateAuthApplyClick(DynamicBaseTabAdapter owner, DynamicActivateAuth auth) {
		super();
		this.owner = owner;
		this.auth = auth;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		UrlOpener.open(owner.context, auth.getApplyUrl());
	}
}
