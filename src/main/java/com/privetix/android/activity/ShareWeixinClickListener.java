/*
 * Share button for the WEIXIN platform. It calls shareTo only when isAppInstalled passes for
 * WEIXIN. A failed check shows a toast asking the user to install WeChat and skips sharing.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.privetix.protocol.paidashi.data.ShareData;

/** 分享至微信 **/
class ShareWeixinClickListener implements android.view.View.OnClickListener {

	final PaidashiShareActivity activity;
	final Context context;
	final ShareData shareData;

	ShareWeixinClickListener(PaidashiShareActivity paidashishareactivity,
			Context context1, ShareData sharedata) {
		activity = paidashishareactivity;
		context = context1;
		shareData = sharedata;
	}

	@Override
	public void onClick(View view) {
		// Same check-then-share pattern as the circle button, differing only in the platform
		// constant.
		if (activity.isAppInstalled(context, com.privetix.android.tools.DialogManager.Platform.WEIXIN)) {
			activity.shareTo(context, shareData,
					com.privetix.android.tools.DialogManager.Platform.WEIXIN);
			return;
		} else {
			Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
