/*
 * Dialog callback for a push-off prompt driven by an image button rather than the switch.
 * Confirming disables the push agent, stores false under flag_push_msg_switch, shows the off
 * drawable and clears pushEnabled. Cancelling only dismisses the dialog.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.android.R;
import com.privetix.android.listener.DialogActionListener;
import com.privetix.android.widget.ActionDialog;
import com.umeng.message.PushAgent;

class PushDisableConfirmCallback implements DialogActionListener {

    final ZoneSettingActivity activity;
    final ActionDialog dialog;

    PushDisableConfirmCallback(ZoneSettingActivity zonesettingactivity, ActionDialog actiondialog) {
        activity = zonesettingactivity;
        dialog = actiondialog;
    }

    @Override
    public void onConfirm(String s) {
        // Unlike PushDisableCallback, this uses the activity itself as Context and sends no
        // push-state notification.
        SharedPreferences sharedpreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        PushAgent pushagent = PushAgent.getInstance(activity);
        pushagent.disable();
        sharedpreferences.edit().putBoolean("flag_push_msg_switch", false).commit();
        activity.mSwitchBtnImg.setImageResource(R.drawable.zone_btn_off);
        dialog.dismiss();
        activity.pushEnabled = false;
    }

    @Override
    public void onCancel(String s) {
        dialog.dismiss();
    }
}
