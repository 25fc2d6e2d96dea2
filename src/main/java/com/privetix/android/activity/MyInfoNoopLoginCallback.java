package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

/**
 * Closes the confirm dialog on either login outcome and takes no other action.
 */
class MyInfoNoopLoginCallback implements DialogActionListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoNoopLoginCallback(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		this.myInfoActivity = leEditMyInfoActivity;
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
