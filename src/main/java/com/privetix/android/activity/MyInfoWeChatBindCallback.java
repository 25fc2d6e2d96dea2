/*
 * Confirm passes "weChat" to unbindThird before cancelling confirmDialog, and
 * UnbindThirdPartyResponseHandler clears bindWeChat on that exact string. confirmDialog must be
 * non-null on both paths.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

/**
 * Unbinds "weChat" only on confirm. Either button closes the dialog.
 */
class MyInfoWeChatBindCallback implements DialogActionListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoWeChatBindCallback(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		myInfoActivity = leEditMyInfoActivity;
	}

	@Override
	public void onConfirm(String resultString) {
		myInfoActivity.unbindThird("weChat");
		myInfoActivity.confirmDialog.cancel();
	}

	@Override
	public void onCancel(String resultString) {
		myInfoActivity.confirmDialog.cancel();
	}
}
