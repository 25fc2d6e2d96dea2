package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicOfficialShouyou;
import com.privetix.android.tools.UrlOpener;

/** Official game card: opens the game's video page */
class ReadVideoListener implements View.OnClickListener {
	final ComprehensiveAdapter owner;
	final DynamicOfficialShouyou shouyou;

	ReadVideoListener(ComprehensiveAdapter owner, DynamicOfficialShouyou shouyou) {
		super();
		this.owner = owner;
		this.shouyou = shouyou;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		UrlOpener.open(owner.context, shouyou.getVideoUrl());
	}
}
