package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicReleaseTask;

/** Published-trial card: opens the trial page or its game zone */
class ReleaseTaskIconClick extends ReleaseTaskClick {

	ReleaseTaskIconClick(DynamicBaseTabAdapter owner, DynamicReleaseTask task) {
		super(owner, task);
	}
}
