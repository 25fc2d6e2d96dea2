package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicSpecificHrAllRank;

/** Creator rank card entry clicked to their zone */
class RankIdolClick2 implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicSpecificHrAllRank rank;

	RankIdolClick2(DynamicBaseTabAdapter owner, DynamicSpecificHrAllRank rank) {
		super();
		this.owner = owner;
		this.rank = rank;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		PrivetixApplication.openPersonalZoneById(owner.context, rank.getBid());
	}
}
