package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicSpecificHrAllRank;

/** Creator rank card entry clicked to their zone */
class RankIdolClick2 extends RankIdolClick1 {

	RankIdolClick2(DynamicBaseTabAdapter owner, DynamicSpecificHrAllRank rank) {
		super(owner, rank);
	}
}
