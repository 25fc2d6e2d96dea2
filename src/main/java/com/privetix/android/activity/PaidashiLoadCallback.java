/*
 * Reacts to the SDK load result for PaidashiActivity. On success it shows the content, hides the
 * loading view and calls onSdkLoaded. Failure changes nothing.
 */
package com.privetix.android.activity;

import android.view.View;

import com.privetix.paidashisdk.PaidashiSdk;

class PaidashiLoadCallback implements PaidashiSdk.LoadCallback {

	final PaidashiActivity activity;

	PaidashiLoadCallback(PaidashiActivity paidashiactivity) {
		activity = paidashiactivity;
	}

	@Override
	public void onSuccess(String s) {
		// Nothing is touched once the activity is finishing.
		if (activity.isFinishing()) {
			return;
		} else {
			activity.contentView.setVisibility(View.VISIBLE);
			activity.loadingView.setVisibility(View.GONE);
			activity.onSdkLoaded();
			return;
		}
	}

	@Override
	public void onFailure(String s) {
		if (activity.isFinishing()) {
			return;
		} else {
			return;
		}
	}
}
