/*
 * Login handler that MissionPresenter.fetchUserInfo passes to UserManager.requireLogin; its
 * onLogin ignores the returned user info.
 */
package com.privetix.zhw.presentation.mapper;

import android.content.Context;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.entity.UserInfo;

class UserInfoCallback extends UserManager.LoginHandler {
    final MissionPresenter presenter;

    UserInfoCallback(MissionPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onLogin(UserInfo userInfo) { }
}
