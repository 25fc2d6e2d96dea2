package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

/**
 * Unbinds "weibo" only after a successful login. Either outcome closes the dialog.
 */
class MyInfoWeiboBindCallback implements DialogActionListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoWeiboBindCallback(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		myInfoActivity = leEditMyInfoActivity;
	}

	@Override
	public void onLoginSuccess(String resultString) {
		myInfoActivity.unbindThird("weibo");
		myInfoActivity.confirmDialog.cancel();
	}

	@Override
	public void onLoginFailure(String resultString) {
		myInfoActivity.confirmDialog.cancel();
	}
}
