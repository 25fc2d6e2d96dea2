/*
 * Answers the recording SDK's callback queries for this app. It reports a fixed game id of 6 and
 * the app's version name, read through the application held since construction. Contacts upload is
 * switched off, and the loader version, addon version and user id come back as empty strings.
 */
package com.privetix.android.base;

import com.privetix.aprsdk.ApSdkCallback;
import com.privetix.android.tools.AppUtils;

/**
 * 爱拍SDK回调
 *
 */
class ApSdkCallbackImpl implements ApSdkCallback {

    /**
     * 当前游戏id
     */
    private final int GAME_ID = 6;

    final PrivetixApplication application;

    ApSdkCallbackImpl(PrivetixApplication application) {
        this.application = application;
    }

    @Override
    public int getGameId() {
        return GAME_ID;
    }

    @Override
    public String getRecNowLoaderVer() {
        return "";
    }

    @Override
    public String getRecNowAddonVer() {
        return "";
    }

    @Override
    public String getAppVersoin() {
        return AppUtils.getVersionName(application.getApplicationContext());
    }

    @Override
    public boolean enabledUploadContacts() {
        return false;
    }

    @Override
    public String getUserId() {
        return "";
    }

}
