package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicJoinTask;

/** Joined-trial card: opens the trial page or its game zone */
class JoinTaskTrialClick extends JoinTaskIconClick {

	JoinTaskTrialClick(DynamicBaseTabAdapter owner, DynamicJoinTask task) {
		super(owner, task);
	}
}
