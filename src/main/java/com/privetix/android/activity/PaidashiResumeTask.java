/*
 * Runnable, run through runOnUiThread, that calls resumeRecord on the callback's activity.
 */
package com.privetix.android.activity;

class PaidashiResumeTask implements Runnable {

	final PaidashiPermissionCallback callback;

	PaidashiResumeTask(PaidashiPermissionCallback paidashipermissioncallback) {
		callback = paidashipermissioncallback;
	}

	@Override
	public void run() {
		callback.activity.resumeRecord();
	}
}
