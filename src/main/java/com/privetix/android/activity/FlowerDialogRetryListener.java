/*
 * Confirm closes any showing actionDialog and then calls requestFlowerData(1), while cancel only
 * closes the dialog. Each close is guarded by a null check and an isShowing check, so it is
 * skipped when nothing is open.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

class FlowerDialogRetryListener implements DialogActionListener {

    final ZoneFlowerActivity activity;

    FlowerDialogRetryListener(ZoneFlowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String string) {

        if (activity.actionDialog != null && activity.actionDialog.isShowing()) {
            activity.actionDialog.cancel();
        }
        activity.requestFlowerData(1);

    }

    @Override
    public void onCancel(String string) {

        if (activity.actionDialog != null && activity.actionDialog.isShowing()) {
            activity.actionDialog.cancel();
        }

    }
}
