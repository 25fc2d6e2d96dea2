/*
 * Share button for the WEIXIN_CIRCLE platform. It shares shareData only when isAppInstalled
 * reports that platform's app is present. Otherwise a toast asks the user to install WeChat, and
 * nothing is shared.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.privetix.protocol.paidashi.data.ShareData;

class ShareWeixinCircleClickListener implements android.view.View.OnClickListener {

	final PaidashiShareActivity activity;
	final Context context;
	final ShareData shareData;

	ShareWeixinCircleClickListener(
			PaidashiShareActivity paidashishareactivity, Context context1,
			ShareData sharedata) {
		activity = paidashishareactivity;
		context = context1;
		shareData = sharedata;
	}

	@Override
	public void onClick(View view) {
		// The install check and the share use the same platform constant, so they always refer to
		// one target.
		if (activity.isAppInstalled(context, com.privetix.android.tools.DialogManager.Platform.WEIXIN_CIRCLE)) {
			activity.shareTo(context, shareData,
					com.privetix.android.tools.DialogManager.Platform.WEIXIN_CIRCLE);
			return;
		} else {
			Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
