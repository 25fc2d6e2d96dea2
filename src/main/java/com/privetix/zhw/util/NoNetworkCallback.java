/*
 * Dialog callback for the no-network dialog. Confirming opens the system network settings for the
 * stored Activity, then returns whatever the base onConfirm returns.
 */
package com.privetix.zhw.util;

import android.app.Activity;

import com.welretra.kit.system.SystemSettings;
import com.welretra.kit.ui.alert.dialog.AlertDialogImpl;
import com.welretra.kit.ui.alert.dialog.DialogCallback;

final class NoNetworkCallback extends DialogCallback {
    final Activity activity;

    NoNetworkCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConfirm(AlertDialogImpl alertDialogImpl) {
        SystemSettings.openNetworkSettings(activity);
        return super.onConfirm(alertDialogImpl);
    }
}
