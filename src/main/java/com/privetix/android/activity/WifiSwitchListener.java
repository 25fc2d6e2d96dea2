/*
 * Checked-change listener that passes each new state of the wifi switch to updateSetting as a
 * Boolean under settings_wifi, without checking the old state.
 */
package com.privetix.android.activity;

import android.widget.CompoundButton;

class WifiSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final ZoneSettingActivity activity;

    WifiSwitchListener(ZoneSettingActivity zonesettingactivity) {
        activity = zonesettingactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        activity.updateSetting("settings_wifi", Boolean.valueOf(flag));
    }
}
