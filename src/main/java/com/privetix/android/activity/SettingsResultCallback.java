/*
 * Callback for a settings fetch that closes ZoneSettingActivity's loading dialog and then hands
 * the returned Bundle to applySettings. The key string is not read.
 */
package com.privetix.android.activity;

import android.os.Bundle;

import com.privetix.paidashisdk.callback.PaidashResultCallback;

class SettingsResultCallback implements PaidashResultCallback {

    final ZoneSettingActivity activity;

    SettingsResultCallback(ZoneSettingActivity zonesettingactivity) {
        activity = zonesettingactivity;
    }

    @Override
    public void onSettingsResult(String s, Bundle bundle) {
        activity.cancelLoadingDialog();
        activity.applySettings(bundle);
    }
}
