/*
 * Click handler for a ZoneSettingActivity view that passes the activity's Application to
 * PaidashiManager.requestWinPermission on every tap, keeping no state of its own.
 */
package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.tools.PaidashiManager;

class CacheClearClickListener implements android.view.View.OnClickListener {

    final ZoneSettingActivity activity;

    CacheClearClickListener(ZoneSettingActivity zonesettingactivity) {
        activity = zonesettingactivity;
    }

    @Override
    public void onClick(View view) {
        PaidashiManager.requestWinPermission(activity.getApplication());
    }
}
