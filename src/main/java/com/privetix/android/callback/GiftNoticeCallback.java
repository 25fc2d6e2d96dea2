package com.privetix.android.callback;

/** Told when a gift or reward to a friend went through: the gift's name and its type. */
public interface GiftNoticeCallback {
	void onSendSuccess(String name, int type);
}
