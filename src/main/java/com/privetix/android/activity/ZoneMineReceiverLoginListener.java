/*
 * Completes a login triggered by ZoneMineLoginReceiver. On success it refreshes the activity's
 * login display through the receiver and signs in to the IM manager with the application context;
 * failures do nothing.
 */
package com.privetix.android.activity;

import com.privetix.android.entity.UserInfo;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.listener.LoginCallback;

class ZoneMineReceiverLoginListener implements LoginCallback {
    final ZoneMineLoginReceiver receiver;

    ZoneMineReceiverLoginListener(ZoneMineLoginReceiver zoneMineLoginReceiver) {
        this.receiver = zoneMineLoginReceiver;
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo, String str) {
        this.receiver.activity.refreshLoginState();
        ImManger.getInstance().login(this.receiver.activity.getApplicationContext());
    }
}
