package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

/**
 * Closes the confirm dialog whatever the login outcome. confirmDialog must be non-null when this
 * fires.
 */
class MyInfoLoginCallback implements DialogActionListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoLoginCallback(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		myInfoActivity = leEditMyInfoActivity;
	}

	@Override
	public void onLoginSuccess(String resultString) {
		myInfoActivity.confirmDialog.cancel();
	}

	@Override
	public void onLoginFailure(String resultString) {
		myInfoActivity.confirmDialog.cancel();
	}
}
