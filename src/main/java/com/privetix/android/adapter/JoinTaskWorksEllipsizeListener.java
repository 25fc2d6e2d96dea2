/*
 * Waits for the text view to finish ellipsizing, then makes the whole view open the task's video
 * by asset id. The shown text and the ellipsized flag are not used.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicJoinTask;
import com.privetix.android.widget.extended.EllipsizeEndTextView;

/** The "entered work" line of a joined-trial card: a tap opens the work. */
class JoinTaskWorksEllipsizeListener implements EllipsizeEndTextView.EllipsizeEndListener {
	final DynamicBaseTabAdapter owner;
	final DynamicJoinTask task;
	final EllipsizeEndTextView textView;

	JoinTaskWorksEllipsizeListener(DynamicBaseTabAdapter owner, DynamicJoinTask task, EllipsizeEndTextView textView) {
		this.owner = owner;
		this.task = task;
		this.textView = textView;
	}

	@Override
	public void onEllipsizeEnd(EllipsizeEndTextView view, CharSequence shownText, boolean ellipsized) {
		// Each callback replaces the previous listener, so repeated layouts still leave just one.
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				owner.trackEvent("");
				// The asset id becomes a string by concatenation, as openVideo takes one.
				PrivetixApplication.openVideo(owner.context, "" + task.getAssetId());
			}
		});
	}
}
