/*
 * Two-button dialog callback on ZoneSettingActivity. Confirm closes the account dialog and opens
 * LoginActivity with extra from set to switchAccount. Cancel opens ZoneAlterBindPhone with
 * bind_type 1 and from_zone_setting true.
 */
package com.privetix.android.activity;

import android.content.Intent;

import com.privetix.android.listener.DialogActionListener;

class SwitchAccountCallback implements DialogActionListener {

    final ZoneSettingActivity activity;

    SwitchAccountCallback(ZoneSettingActivity zonesettingactivity) {
        activity = zonesettingactivity;
    }

    @Override
    public void onConfirm(String s) {
        activity.accountDialog.cancel();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("from", "switchAccount");
        activity.startActivity(intent);
    }

    @Override
    public void onCancel(String s) {
        Intent intent = (new Intent(activity, ZoneAlterBindPhone.class)).putExtra("bind_type", 1).putExtra("from_zone_setting", true);
        activity.startActivity(intent);
        // Here the dialog is cancelled after the activity is started, the reverse of the order in
        // onConfirm.
        activity.accountDialog.cancel();
    }
}
