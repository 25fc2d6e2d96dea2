package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicJoinTask;
import com.privetix.android.widget.extended.EllipsizeEndTextView;

/** The "entered work" line of a joined-trial card: a tap opens the work. */
class JoinTaskTrialWorksEllipsizeListener extends JoinTaskWorksEllipsizeListener {

	JoinTaskTrialWorksEllipsizeListener(DynamicBaseTabAdapter owner, DynamicJoinTask task, EllipsizeEndTextView textView) {
		super(owner, task, textView);
	}
}
