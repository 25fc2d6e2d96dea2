/*
 * OK button of a profile edit dialog: calls onOkClicked on the activity and only afterwards
 * dismisses the dialog it was given.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.view.View;

class MyInfoOkClickListener implements View.OnClickListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	final Dialog dialog;
	MyInfoOkClickListener(
			ZoneEditMyInfoActivity leEditMyInfoActivity, Dialog leDialog) {
		
		myInfoActivity = leEditMyInfoActivity;
		dialog = leDialog;
	}

	@Override
	public void onClick(View v) {
		myInfoActivity.onOkClicked();
		dialog.dismiss();
	}
}
