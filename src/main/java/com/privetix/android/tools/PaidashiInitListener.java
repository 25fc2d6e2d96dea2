/*
 * Runs when the SDK reports that init has finished, and starts the SDK preload only while the
 * network is connected.
 */
package com.privetix.android.tools;

import android.app.Application;
import android.content.Context;

import com.privetix.paidashisdk.PaidashiSdk;

//拍大师SDK初始化回调
class PaidashiInitListener implements PaidashiSdk.InitListener {
    final PaidashiManager owner;
    final Application application;

    PaidashiInitListener(PaidashiManager owner, Application application) {
        this.owner = owner;
        this.application = application;
    }

    @Override
    public void onInit() {
        // Checks the application given at construction, not owner.application.
        if (NetworkUtils.isConnected(application)) {
            PaidashiSdk.preload((Context) application);
        }
    }

}
