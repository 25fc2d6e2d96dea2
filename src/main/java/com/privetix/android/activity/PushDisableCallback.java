/*
 * Dialog callback for turning push off from ZoneSettingActivity. Confirming disables the Umeng
 * push agent, stores false under flag_push_msg_switch, and notifies listeners. Cancelling puts the
 * push switch back on.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.android.im.manager.PushStateNotifier;
import com.privetix.android.listener.DialogActionListener;
import com.privetix.android.widget.ActionDialog;
import com.umeng.message.PushAgent;

class PushDisableCallback implements DialogActionListener {

    final ZoneSettingActivity activity;
    final Context context;
    final ActionDialog dialog;

    PushDisableCallback(ZoneSettingActivity zonesettingactivity, Context context1, ActionDialog actiondialog) {
        activity = zonesettingactivity;
        context = context1;
        dialog = actiondialog;
    }

    @Override
    public void onConfirm(String s) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        PushAgent pushagent = PushAgent.getInstance(context);
        pushagent.disable();
        sharedpreferences.edit().putBoolean("flag_push_msg_switch", false).commit();
        // pushEnabled must be updated before notifyPushState, because that call reads the field
        // and so passes false.
        activity.pushEnabled = false;
        dialog.dismiss();
        PushStateNotifier.notifyPushState(activity.pushEnabled);
    }

    @Override
    public void onCancel(String s) {
        // pendingFlag is raised before setChecked(true), so that PushSwitchListener, on seeing the
        // flag, only clears it and skips its enable or confirm logic.
        activity.pendingFlag = true;
        activity.pushSwitch.setChecked(true);
        dialog.dismiss();
    }
}
