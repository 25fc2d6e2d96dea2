/*
 * The result of a login: the user and the token, or a failure with no reason.
 */
package com.privetix.android.listener;

import com.privetix.android.entity.UserInfo;

/**
 * Outcome of LoginManager.login.
 */
public interface LoginCallback {
	void onLoginSuccess(UserInfo userInfo, String loginToken);

	void onLoginFailed();
}
