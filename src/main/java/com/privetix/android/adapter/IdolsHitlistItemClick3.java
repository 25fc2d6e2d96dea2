/*
 * Click listener that reports the click through the owner's trackEvent first. It then opens the
 * personal zone for the hitlist entry's bid through openPersonalZoneById in the owner's context.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicIdolsHitlist;

class IdolsHitlistItemClick3 implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicIdolsHitlist hitlist;

	IdolsHitlistItemClick3(DynamicBaseTabAdapter owner,
			DynamicIdolsHitlist hitlist) {
		super();
		this.owner = owner;
		this.hitlist = hitlist;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		PrivetixApplication.openPersonalZoneById(owner.context, hitlist.getBid());
	}

}
