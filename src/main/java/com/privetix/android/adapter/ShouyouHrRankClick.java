/*
 * Click listener that opens the personal zone for the rank entry's bid through
 * openPersonalZoneById in the owner's context. It then reports the click through the owner's
 * trackEvent.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicSpecificShouyouHrBaseRank;

/** Shouyou hr rank clicked to zone */
class ShouyouHrRankClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicSpecificShouyouHrBaseRank rank;

	ShouyouHrRankClick(DynamicBaseTabAdapter owner,
			DynamicSpecificShouyouHrBaseRank rank) {
		super();
		this.owner = owner;
		this.rank = rank;
	}

	@Override
	public void onClick(View v) {
		PrivetixApplication.openPersonalZoneById(owner.context, rank.getBid());
		owner.trackEvent("");

	}

}
