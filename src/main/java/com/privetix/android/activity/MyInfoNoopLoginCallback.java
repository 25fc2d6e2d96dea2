package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

/**
 * Closes the confirm dialog on either button and takes no other action.
 */
class MyInfoNoopLoginCallback implements DialogActionListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoNoopLoginCallback(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		this.myInfoActivity = leEditMyInfoActivity;
	}

	@Override
	public void onConfirm(String resultString) {
		myInfoActivity.confirmDialog.cancel();
	}

	@Override
	public void onCancel(String resultString) {
		myInfoActivity.confirmDialog.cancel();
	}
}
