/*
 * Switches ZoneGiftActivity's tab whenever the radio group's checked button changes, passing the
 * group's currently checked id rather than the callback argument.
 */
package com.privetix.android.activity;

import android.widget.RadioGroup;

class ZoneGiftCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ZoneGiftActivity activity;

    ZoneGiftCheckedListener(ZoneGiftActivity giftActivity) {
        this.activity = giftActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.activity.selectTab(radioGroup.getCheckedRadioButtonId());
    }
}
