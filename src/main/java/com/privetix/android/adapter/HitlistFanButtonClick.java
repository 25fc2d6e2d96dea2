package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicIdolsHitlist;
import com.privetix.android.tools.ViewHolder;

/**
 * Follow button of an idol hit list entry: follows or unfollows them (signed out, login comes
 * first), then shows the new state.
 */
class HitlistFanButtonClick extends FanButtonClick {

	HitlistFanButtonClick(DynamicBaseTabAdapter owner, DynamicIdolsHitlist bean, ViewHolder holder, int viewId) {
		super(owner, bean, holder, viewId, true);
	}
}
