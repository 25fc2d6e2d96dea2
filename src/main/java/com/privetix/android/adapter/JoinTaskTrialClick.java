package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicJoinTask;
import com.privetix.android.tools.UrlOpener;

/** Joined-trial card: opens the trial page or its game zone */
class JoinTaskTrialClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicJoinTask task;

	JoinTaskTrialClick(DynamicBaseTabAdapter owner, DynamicJoinTask task) {
		super();
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		UrlOpener.open(owner.context, task.getUrl());
	}
}
