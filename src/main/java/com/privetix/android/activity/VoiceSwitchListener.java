/*
 * Checked-change listener that forwards every change of the voice switch to updateSetting under
 * settings_voice, boxing the new state as a Boolean.
 */
package com.privetix.android.activity;

import android.widget.CompoundButton;

class VoiceSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final ZoneSettingActivity activity;

    VoiceSwitchListener(ZoneSettingActivity zonesettingactivity) {
        activity = zonesettingactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        activity.updateSetting("settings_voice", Boolean.valueOf(flag));
    }
}
