package com.privetix.android.listener;

/**
 * Told when a third-party authorization (share SDK) hands back the user's id and token.
 * platformType: 6416 Weibo, 6407 WeChat, 5889 QQ.
 */
public interface LoginStateListener {
	void onAuthSuccess(String openId, String accessToken, int platformType);
}
