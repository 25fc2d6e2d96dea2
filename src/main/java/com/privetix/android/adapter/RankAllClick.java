package com.privetix.android.adapter;

/** The creator rank card's "more" opens the full ranking */
class RankAllClick extends ContextActionClick1 {

	RankAllClick(DynamicBaseTabAdapter owner) {
		super(owner);
	}
}
