/*
 * Login handler passed to UserManager.requireLogin. onLogin does nothing, so a completed login
 * triggers no further action from this path.
 */
package com.privetix.zhw.util;

import android.content.Context;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.entity.UserInfo;

final class LoginSubscriber extends UserManager.LoginHandler {

    LoginSubscriber(Context context) {
        super(context);
    }

    @Override public void onLogin(UserInfo userInfo) {
        //nothing
    }
}
