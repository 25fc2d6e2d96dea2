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
		// A missing key counts as false, which takes the access$5100 path with target.
		if (bundle.getBoolean(s, false)) {
			activity.runOnUiThread(new PaidashiResumeTask(this));
		} else {
			PaidashiActivity.access$5100(activity, target);
		}
	}
}
