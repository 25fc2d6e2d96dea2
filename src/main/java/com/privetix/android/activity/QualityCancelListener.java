/*
 * Cancel listener for an ActionDialog that puts the push switch back to checked. pendingFlag is
 * raised first so the resulting PushSwitchListener call only clears it, and then the dialog is
 * dismissed.
 */
package com.privetix.android.activity;

import android.content.DialogInterface;

import com.privetix.android.widget.ActionDialog;

class QualityCancelListener implements android.content.DialogInterface.OnCancelListener {

    final ZoneSettingActivity activity;
    final ActionDialog dialog;

    QualityCancelListener(ZoneSettingActivity zonesettingactivity, ActionDialog actiondialog) {
        activity = zonesettingactivity;
        dialog = actiondialog;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface) {
        activity.pendingFlag = true;
        activity.pushSwitch.setChecked(true);
        dialog.dismiss();
    }
}
