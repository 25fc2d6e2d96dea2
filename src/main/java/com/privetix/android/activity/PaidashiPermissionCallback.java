/*
 * Receives an SDK result keyed by s. If the bundle holds true under that key, recording resumes on
 * the UI thread; otherwise the SDK page named by target opens.
 */
package com.privetix.android.activity;

import android.os.Bundle;

import com.privetix.paidashisdk.PaidashiSdk;

class PaidashiPermissionCallback implements PaidashiSdk.PaidashResultCallback {

	final PaidashiActivity activity;
	final String target;

	PaidashiPermissionCallback(PaidashiActivity paidashiactivity, String s) {
		activity = paidashiactivity;
		target = s;
	}

	@Override
	public void onResult(String s, Bundle bundle) {
		// A missing key counts as false, which opens the target page.
		if (bundle.getBoolean(s, false)) {
			activity.runOnUiThread(new PaidashiResumeTask(this));
		} else {
			activity.openSdkPage(target);
		}
	}
}
