/*
 * Closes the dialog that FlowerDataHandler shows for response code -2, on either button. It
 * reaches actionDialog through the handler's activity, and that field is set just before this
 * listener is attached.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

class FlowerErrorDialogListener implements DialogActionListener {

    final FlowerDataHandler parent;

    FlowerErrorDialogListener(FlowerDataHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(String string) {
        parent.activity.actionDialog.cancel();
    }

    @Override
    public void onCancel(String string) {
        parent.activity.actionDialog.cancel();
    }
}
