package com.privetix.android.base;

import com.privetix.android.tools.Logger2;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Receives the push registration id once push is enabled and keeps it as the device token.
 */
final class DeviceTokenCallback implements IUmengRegisterCallback {

    final PrivetixApplication application;

    DeviceTokenCallback(PrivetixApplication application) {
        this.application = application;
    }

    @Override
    public void onRegistered(String registrationId) {
        Logger2.log(PrivetixApplication.class.getSimpleName(), "device token: " + registrationId);
        PrivetixApplication.deviceToken = registrationId;
    }
}
