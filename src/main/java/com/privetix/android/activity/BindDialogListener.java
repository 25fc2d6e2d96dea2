/*
 * Closes the activity's actionDialog on either button, and the string argument is ignored.
 * ZoneEditMyInfoBindHandler attaches it to the dialog it builds for response code 6002.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

class BindDialogListener implements DialogActionListener{

    final ZoneEditMyInfoBindHandler zoneEditMyInfoBindHandler;

    BindDialogListener(ZoneEditMyInfoBindHandler zoneEditMyInfoBindHandler) {
        this.zoneEditMyInfoBindHandler = zoneEditMyInfoBindHandler;
    }

    @Override
    public void onConfirm(String s) {
        zoneEditMyInfoBindHandler.activity.actionDialog.cancel();
    }

    @Override
    public void onCancel(String s) {
        zoneEditMyInfoBindHandler.activity.actionDialog.cancel();

    }
}
