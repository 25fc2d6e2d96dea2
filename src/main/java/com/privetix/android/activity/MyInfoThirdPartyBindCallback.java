/*
 * Turns a successful third-party login into a bind request. platformType picks weibo (6416),
 * weChat (6407) or qqSDK (5889), and the same word goes into the URL type and into the second
 * argument of requestBindThird. Any other platformType sends nothing.
 */
package com.privetix.android.activity;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.listener.LoginStateListener;

class MyInfoThirdPartyBindCallback implements LoginStateListener {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoThirdPartyBindCallback(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		myInfoActivity = leEditMyInfoActivity;
	}
	@Override
	public void onAuthSuccess(String openId, String access_token,
			int platformType) {

		if (platformType == 6416) {// 新浪微博
			// PrivetixApplication.userInfo must be non-null. Token and openid are appended unencoded.
			String lsBindUrl = "https://m.video-host.example/mobile/apps/apps.php?module=register"
					+ "&func=bindThird&type=weibo&bid="
					+ PrivetixApplication.userInfo.bid
					+ "&access_token="
					+ access_token + "&openid=" + openId;

			// With bid 42, token t and openid o, the query ends in
			// &type=weibo&bid=42&access_token=t&openid=o; the other branches differ only in type.
			myInfoActivity.requestBindThird(lsBindUrl, "weibo");
		} else if (platformType == 6407) {// 微信
			String lsBindUrl = "https://m.video-host.example/mobile/apps/apps.php?module=register"
					+ "&func=bindThird&type=weChat&bid="
					+ PrivetixApplication.userInfo.bid
					+ "&access_token="
					+ access_token + "&openid=" + openId;
			myInfoActivity.requestBindThird(lsBindUrl, "weChat");

		} else if (platformType == 5889) {
			String lsBindUrl = "https://m.video-host.example/mobile/apps/apps.php?module=register"
					+ "&func=bindThird&type=qqSDK&bid="
					+ PrivetixApplication.userInfo.bid
					+ "&access_token="
					+ access_token + "&openid=" + openId;
			myInfoActivity.requestBindThird(lsBindUrl, "qqSDK");
		}
	}
}
