/*
 * Cancel button of a profile edit dialog: dismisses the dialog passed in and calls nothing on the
 * activity, so no change is made.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.view.View;

class MyInfoCancelClickListener implements View.OnClickListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	final Dialog dialog;
	MyInfoCancelClickListener(
			ZoneEditMyInfoActivity leEditMyInfoActivity, Dialog leDialog) {
		
		myInfoActivity = leEditMyInfoActivity;
		dialog = leDialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
