package com.privetix.android.tools;

import android.os.Handler;
import android.os.Message;

import com.privetix.android.base.PrivetixApplication;

class CheckHandler extends Handler {
	final MsgCenterChecker checker;

	CheckHandler(final MsgCenterChecker msgCenterChecker) {
		checker = msgCenterChecker;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (PrivetixApplication.userInfo == null)
			Logger2.debug("MsgCenterChecker", "Not login !");
		else {
			String bid = PrivetixApplication.userInfo.bid;
			MsgCountApi.checkMsgCount(checker.context, bid, true, new CheckResultCallback(this));
		}
	}
}
