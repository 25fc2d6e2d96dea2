package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

/**
 * Closes the confirm dialog whichever button is pressed. confirmDialog must be non-null when this
 * fires.
 */
class MyInfoLoginCallback implements DialogActionListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoLoginCallback(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		myInfoActivity = leEditMyInfoActivity;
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
