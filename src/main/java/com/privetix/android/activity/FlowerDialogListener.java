/*
 * Closes the activity's actionDialog on either button, but only when the field is non-null and the
 * dialog is showing, so a cleared or already closed dialog is left alone. The string argument is
 * ignored.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

class FlowerDialogListener implements DialogActionListener {

    final ZoneFlowerActivity activity;

    FlowerDialogListener(ZoneFlowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String string) {

        if (activity.actionDialog != null && activity.actionDialog.isShowing()) {
            activity.actionDialog.cancel();
        }
    }

    @Override
    public void onCancel(String string) {

        if (activity.actionDialog != null && activity.actionDialog.isShowing()) {
            activity.actionDialog.cancel();
        }

    }
}
