package com.privetix.android.tools;

import android.app.Activity;
import android.app.Dialog;

import com.privetix.android.listener.LoginStateListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.OauthDeleteListener;

/**
 * Once the old QQ authorization is gone, authorizes QQ afresh: the id and token go to the
 * manager's listener when one is set (binding), else to the site's QQ login (fetchAccountInfo).
 */
class QqOauthDeleteListener implements OauthDeleteListener {
	final QqLoginManager manager;
	final UMSocialService service;
	final Activity context;
	final Dialog dialog;

	QqOauthDeleteListener(QqLoginManager manager, UMSocialService service, Activity context, Dialog dialog) {
		this.manager = manager;
		this.service = service;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status) {
		LoginStateListener listener = manager.loginListener;
		if (listener == null) {
			listener = new LoginStateListener() {
				@Override
				public void onAuthSuccess(String openId, String accessToken, int platformType) {
					manager.fetchAccountInfo(context, accessToken, openId, dialog);
				}
			};
		}
		LoginManagerBase.authorize(context, service, SHARE_MEDIA.QQ, 5889, listener);
	}
}
