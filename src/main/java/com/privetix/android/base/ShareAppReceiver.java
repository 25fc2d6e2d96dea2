package com.privetix.android.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privetix.android.tools.DialogManager;

/**
 * The ordered "com.privetix.android.action.shareapp" broadcast, while a screen of the app is in
 * front: that screen shares the app, and receivers of lower priority (the recorder's) get nothing.
 */
class ShareAppReceiver extends BroadcastReceiver {
	final BaseActivity2 activity;

	ShareAppReceiver(BaseActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		DialogManager.share(activity.context, DialogManager.Platform.WEIXIN_CIRCLE, null, null);
		abortBroadcast();
	}
}
