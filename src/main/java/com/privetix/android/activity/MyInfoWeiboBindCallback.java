/*
 * Confirm passes "weibo" to unbindThird before cancelling confirmDialog, and
 * UnbindThirdPartyResponseHandler clears bindWeibo on that exact string. confirmDialog must be
 * non-null on both paths.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

/**
 * Unbinds "weibo" only on confirm. Either button closes the dialog.
 */
class MyInfoWeiboBindCallback implements DialogActionListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoWeiboBindCallback(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		myInfoActivity = leEditMyInfoActivity;
	}

	@Override
	public void onConfirm(String resultString) {
		myInfoActivity.unbindThird("weibo");
		myInfoActivity.confirmDialog.cancel();
	}

	@Override
	public void onCancel(String resultString) {
		myInfoActivity.confirmDialog.cancel();
	}
}
