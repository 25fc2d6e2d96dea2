package com.privetix.android.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.privetix.protocol.paidashi.data.ShareData;

/** 分享至qq **/
class ShareQqClickListener implements android.view.View.OnClickListener {

	final PaidashiShareActivity activity;
	final Context context;
	final ShareData shareData;

	ShareQqClickListener(PaidashiShareActivity paidashishareactivity,
			Context context1, ShareData sharedata) {
		activity = paidashishareactivity;
		context = context1;
		shareData = sharedata;
	}

	@Override
	public void onClick(View view) {
		// Sharing runs only when the QQ check passes. On failure the install-QQ toast is shown and
		// nothing is shared.
		if (activity.isAppInstalled(context, com.privetix.android.tools.DialogManager.Platform.QQ)) {
			activity.shareTo(context, shareData,
					com.privetix.android.tools.DialogManager.Platform.QQ);
			return;
		} else {
			Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
