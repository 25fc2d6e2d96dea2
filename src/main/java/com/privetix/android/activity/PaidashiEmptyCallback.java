/*
 * SDK load callback whose success and failure methods are both empty, so either result is ignored.
 */
package com.privetix.android.activity;

import com.privetix.paidashisdk.PaidashiSdk;

class PaidashiEmptyCallback implements PaidashiSdk.LoadCallback {

	final PaidashiActivity activity;

	PaidashiEmptyCallback(PaidashiActivity paidashiactivity) {
		activity = paidashiactivity;
	}

	@Override
	public void onSuccess(String s) {

	}

	@Override
	public void onFailure(String s) {
	}
}
