/*
 * Handles a PaidashiActivity dialog. Confirm calls leave with the activity itself, then dismisses
 * the dialog. Cancel only dismisses.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;
import com.privetix.android.widget.ActionDialog;

class PaidashiSaveCallback implements DialogActionListener {

	final PaidashiActivity activity;
	final ActionDialog dialog;

	PaidashiSaveCallback(PaidashiActivity paidashiactivity,
			ActionDialog actiondialog) {
		activity = paidashiactivity;
		dialog = actiondialog;
	}

	// 确定
	@Override
	public void onConfirm(String s) {
		// The dialog is dismissed only after leave returns.
		activity.leave(activity);
		// Dismissed on confirm as well as on cancel.
		dialog.dismiss();

	}

	// 取消
	@Override
	public void onCancel(String s) {
		dialog.dismiss();
	}
}
