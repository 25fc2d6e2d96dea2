package com.privetix.android.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.privetix.protocol.paidashi.data.ShareData;

/** 分享至QQ空间 **/
class ShareQzoneClickListener implements android.view.View.OnClickListener {

	final PaidashiShareActivity activity;
	final Context context;
	final ShareData shareData;

	ShareQzoneClickListener(PaidashiShareActivity paidashishareactivity,
			Context context1, ShareData sharedata) {
		activity = paidashishareactivity;
		context = context1;
		shareData = sharedata;
	}

	@Override
	public void onClick(View view) {
		// Sharing runs only when the QZONE check passes. Otherwise a toast asks the user to
		// install QQ and nothing is shared.
		if (activity.isAppInstalled(context, com.privetix.android.tools.DialogManager.Platform.QZONE)) {
			activity.shareTo(context, shareData,
					com.privetix.android.tools.DialogManager.Platform.QZONE);
			return;
		} else {
			Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
