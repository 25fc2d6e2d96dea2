/*
 * Prints each focus change of the view it is set on, with the new focus flag, to standard output.
 * It changes nothing else.
 */
package com.privetix.android.activity;

import android.view.View;

class PaidashiShareFocusListener implements android.view.View.OnFocusChangeListener {

	final PaidashiShareActivity activity;

	PaidashiShareFocusListener(PaidashiShareActivity paidashishareactivity) {
		activity = paidashishareactivity;
	}

	@Override
	public void onFocusChange(View view, boolean flag) {
		System.out.println((new StringBuilder()).append("获取焦点：").append(flag)
				.toString());
	}
}
