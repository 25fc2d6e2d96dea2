/*
 * Radio-group listener that asks ZoneRewardActivity to change page. It passes the checked button
 * id read from the group itself, not the callback argument.
 */
package com.privetix.android.activity;

import android.widget.RadioGroup;

class RewardGroupCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final ZoneRewardActivity activity;

    RewardGroupCheckListener(ZoneRewardActivity zonerewardactivity) {
        activity = zonerewardactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        activity.changePage(radiogroup.getCheckedRadioButtonId());
    }
}
