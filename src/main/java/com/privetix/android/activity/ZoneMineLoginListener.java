/*
 * Reacts to a login started from ZoneMineActivity. On success it refreshes the screen's login
 * display and signs in to the IM manager with the application context; a failed login is ignored.
 */
package com.privetix.android.activity;

import com.privetix.android.entity.UserInfo;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.listener.LoginCallback;

class ZoneMineLoginListener implements LoginCallback {
    final ZoneMineActivity activity;

    ZoneMineLoginListener(ZoneMineActivity zoneMineActivity) {
        this.activity = zoneMineActivity;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo, String str) {
        this.activity.refreshLoginState();
        ImManger.getInstance().login(this.activity.getApplicationContext());
    }

    @Override
    public void onLoginFailed() {
    }
}
