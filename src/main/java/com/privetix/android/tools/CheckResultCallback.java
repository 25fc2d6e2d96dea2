package com.privetix.android.tools;

import java.util.HashMap;

class CheckResultCallback implements MsgCountApi.MsgCountCallback {
	final CheckHandler handler;

	CheckResultCallback(final CheckHandler checkHandler) {
		handler = checkHandler;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int msgCode, Object msgData) {
		if (msgCode == 0 && msgData instanceof HashMap<?, ?>) {
			HashMap<String, Object> map = (HashMap<String, Object>) msgData;
			int unreadCount = (Integer) map.get("msgCount");
			String lastComment = map.get("comment").toString();
			int unreadMsgCount = unreadCount;
			MsgCenterChecker.msgCount = unreadMsgCount;
			if (unreadMsgCount > 0) {
				MsgCenterChecker.lastCheckTime = System.currentTimeMillis();
				MsgCenterChecker.lastComment = lastComment;
				handler.checker.listener.onMsgCountChanged(MsgCenterChecker.msgCount, MsgCenterChecker.lastComment, MsgCenterChecker.lastCheckTime);
			}
			MsgCenterChecker.saveCache(handler.checker.context, MsgCenterChecker.lastComment, MsgCenterChecker.lastCheckTime);
		}
	}
}
