package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicSpecificHrAllRank;

/** Creator rank card entry clicked to their zone */
class RankIdolClick3 extends RankIdolClick1 {

	RankIdolClick3(DynamicBaseTabAdapter owner, DynamicSpecificHrAllRank rank) {
		super(owner, rank);
	}
}
