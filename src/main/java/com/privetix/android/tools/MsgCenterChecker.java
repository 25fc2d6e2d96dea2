package com.privetix.android.tools;

import android.content.Context;
import android.os.Handler;

import java.util.Timer;

public class MsgCenterChecker {
	private final int intervalMs = 5 * 60 * 1000;
	private Timer timer;
	Context context;
	Handler handler;
	static int msgCount;
	OnMsgCountListener listener;
	static long lastCheckTime = 0;
	static String lastComment;

	public MsgCenterChecker(Context context, OnMsgCountListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void start() {
		handler = new CheckHandler(this);
		timer = new Timer();
		timer.schedule(new CheckTask(this), 1000, intervalMs);
	}
	
	public static void saveCache(Context context, String lastComment, long lastCheckTime) {
		PreferenceUtils.commitLong(context, "MSG_CENTER_CACHE_FILE", "MSG_CENTER_CACHE_TIME", lastCheckTime);
		PreferenceUtils.putString(context, "MSG_CENTER_CACHE_FILE", "MSG_CENTER_CACHE_COMMENT", lastComment);
	}

	public void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		setLastCheckTime(0);
		setLastComment(null);
		setUnreadCount(0);
	}

	public static int getUnreadCount() {
		return msgCount;
	}

	public static void setUnreadCount(int count) {
		Logger2.debug("MsgCenterChecker", "setUnreadCenterMsgCount(),count:" + count);
		MsgCenterChecker.msgCount = count;
	}

	public static long getLastCheckTime() {
		return lastCheckTime;
	}

	public static void setLastCheckTime(long lastCheckTime) {
		MsgCenterChecker.lastCheckTime = lastCheckTime;
	}

	public static String getLastComment() {
		return lastComment;
	}

	public static void setLastComment(String lastComment) {
		MsgCenterChecker.lastComment = lastComment;
	}

	public interface OnMsgCountListener {
		void onMsgCountChanged(int count, String lastComment, long time);
	}
}
