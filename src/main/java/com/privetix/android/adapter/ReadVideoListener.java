package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicOfficialShouyou;

/** Official game card: opens the game's video page */
class ReadVideoListener extends ShouyouPlayVideoClick {

	ReadVideoListener(ComprehensiveAdapter owner, DynamicOfficialShouyou shouyou) {
		super(owner, shouyou);
	}
}
