/*
 * Handles the action button of a dialog on the profile edit screen: it runs onActionClicked first
 * and only then dismisses the dialog it was given.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.view.View;

class MyInfoActionClickListener implements View.OnClickListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	final Dialog dialog;
	MyInfoActionClickListener(
			ZoneEditMyInfoActivity leEditMyInfoActivity, Dialog leDialog) {
		
		myInfoActivity = leEditMyInfoActivity;
		dialog = leDialog;
	}
	@Override
	public void onClick(View v) {
		myInfoActivity.onActionClicked();
		dialog.dismiss();
	}
}
