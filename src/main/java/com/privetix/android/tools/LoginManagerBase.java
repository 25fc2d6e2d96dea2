package com.privetix.android.tools;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.privetix.android.listener.LoginStateListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.OauthListener;

/**
 * Base of the third-party login managers: the share SDK authorizes the platform and hands back
 * the user's id and token.
 */
public abstract class LoginManagerBase {

	public abstract void setLoginListener(LoginStateListener listener);

	/** Authorizes the platform; its openid and access_token go to the listener as platformType. */
	public static void authorize(final Activity activity, UMSocialService service, SHARE_MEDIA platform,
			final int platformType, final LoginStateListener listener) {
		service.doOauthVerify(activity, platform, new OauthListener() {
			@Override
			public void onComplete(Bundle values, SHARE_MEDIA platform) {
				listener.onAuthSuccess(values.getString("openid"), values.getString("access_token"), platformType);
			}

			@Override
			public void onError(String message, SHARE_MEDIA platform) {
				Logger2.log("LoginManagerBase", "authorize " + platform + ": " + message);
				Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
