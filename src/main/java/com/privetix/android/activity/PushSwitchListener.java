/*
 * Checked-change listener for the push switch with three paths. It absorbs one change after
 * pendingFlag was raised, asks for confirmation before turning push off, and turns push on
 * directly, saving true and notifying listeners.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.privetix.android.im.manager.PushStateNotifier;
import com.umeng.message.PushAgent;

class PushSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final ZoneSettingActivity activity;

    PushSwitchListener(ZoneSettingActivity zonesettingactivity) {
        activity = zonesettingactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // The new checked value is never read; the path is chosen from pendingFlag and then
        // pushEnabled. So when push is enabled, every change goes through showPushCloseDialog
        // instead of being applied.
        if (activity.pendingFlag)
            activity.pendingFlag = false;
        else if (activity.pushEnabled)
            activity.showPushCloseDialog(activity);
        else {
            SharedPreferences sharedpreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            PushAgent pushagent = PushAgent.getInstance(activity);
            pushagent.enable();
            sharedpreferences.edit().putBoolean("flag_push_msg_switch", true).commit();
            activity.pushEnabled = true;
            PushStateNotifier.notifyPushState(activity.pushEnabled);
        }
    }
}
