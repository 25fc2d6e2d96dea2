package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

/**
 * Unbinds "weChat" only after a successful login. Either outcome closes the dialog.
 */
class MyInfoWeChatBindCallback implements DialogActionListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoWeChatBindCallback(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		myInfoActivity = leEditMyInfoActivity;
	}

	@Override
	public void onLoginSuccess(String resultString) {
		myInfoActivity.unbindThird("weChat");
		myInfoActivity.confirmDialog.cancel();
	}

	@Override
	public void onLoginFailure(String resultString) {
		myInfoActivity.confirmDialog.cancel();
	}
}
