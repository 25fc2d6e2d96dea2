/*
 * Ties the dialog's lifetime to the share screen. However the dialog is dismissed,
 * PaidashiShareActivity finishes with it.
 */
package com.privetix.android.activity;

import android.content.DialogInterface;

class PaidashiShareDismissListener implements android.content.DialogInterface.OnDismissListener {

    final PaidashiShareActivity activity;

    PaidashiShareDismissListener(PaidashiShareActivity paidashishareactivity) {
        activity = paidashishareactivity;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        activity.finish();
    }
}
