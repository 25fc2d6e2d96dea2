package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

/**
 * Confirm starts the "qq" unbind, which UnbindThirdPartyResponseHandler matches
 * on. Both outcomes close the dialog.
 */
class MyInfoQqBindCallback implements DialogActionListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoQqBindCallback(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		myInfoActivity = leEditMyInfoActivity;
	}

	@Override
	public void onConfirm(String resultString) {
		myInfoActivity.unbindThird("qq");
		myInfoActivity.confirmDialog.cancel();
	}

	@Override
	public void onCancel(String resultString) {
		myInfoActivity.confirmDialog.cancel();
	}
}
