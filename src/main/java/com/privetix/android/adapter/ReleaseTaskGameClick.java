/*
 * Click listener for the published-trial card's game part: it calls the owner's trackEvent, then
 * opens the task's game url, not its trial url, through UrlOpener with the owner's context.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicReleaseTask;
import com.privetix.android.tools.UrlOpener;

/** Published-trial card: opens the trial page or its game zone */
class ReleaseTaskGameClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicReleaseTask task;

	ReleaseTaskGameClick(DynamicBaseTabAdapter owner, DynamicReleaseTask task) {
		super();
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		UrlOpener.open(owner.context, task.getGameUrl());
	}
}
