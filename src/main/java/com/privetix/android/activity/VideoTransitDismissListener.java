/*
 * Finishes PaidashiVideoTransitActivity whenever the dialog it is attached to is dismissed, so
 * closing the dialog leaves the screen.
 */
package com.privetix.android.activity;

import android.content.DialogInterface;

class VideoTransitDismissListener implements android.content.DialogInterface.OnDismissListener {

	final PaidashiVideoTransitActivity activity;

	VideoTransitDismissListener(
			PaidashiVideoTransitActivity paidashivideotransitactivity) {
		activity = paidashivideotransitactivity;
	}

	@Override
	public void onDismiss(DialogInterface dialoginterface) {
		activity.finish();
	}
}
