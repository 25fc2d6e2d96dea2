/*
 * Click listener that first opens the personal zone for the hitlist entry's bid through
 * openPersonalZoneById in the owner's context. Only then does it report the click through
 * trackEvent.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicIdolsHitlist;

class IdolsHitlistItemClick5 implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicIdolsHitlist hitlist;

	IdolsHitlistItemClick5(DynamicBaseTabAdapter owner,
			DynamicIdolsHitlist hitlist) {
		super();
		this.owner = owner;
		this.hitlist = hitlist;
	}

	@Override
	public void onClick(View v) {
		PrivetixApplication.openPersonalZoneById(owner.context, hitlist.getBid());
		owner.trackEvent("");
	}

}
