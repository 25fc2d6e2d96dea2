package com.privetix.android.activity;

import android.content.Context;
import android.view.View;

import com.privetix.protocol.paidashi.data.ShareData;

/** 分享至腾讯平台 **/
class ShareTencentClickListener implements android.view.View.OnClickListener {

	final PaidashiShareActivity activity;
	final Context context;
	final ShareData shareData;

	ShareTencentClickListener(PaidashiShareActivity paidashishareactivity,
			Context context1, ShareData sharedata) {
		activity = paidashishareactivity;
		context = context1;
		shareData = sharedata;
	}

	/**
	 * Unlike the other share buttons, TENCENT has no install check, so every click shares.
	 */
	@Override
	public void onClick(View view) {
		activity.shareTo(context, shareData,
				com.privetix.android.tools.DialogManager.Platform.TENCENT);
	}
}
