package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

class FlowerSubmitDialogListener implements DialogActionListener {

    final FlowerDataHandler parent;

    FlowerSubmitDialogListener(FlowerDataHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(String string) {
        // Either button makes the same setRefreshing(true) call that FlowerRefreshListener
        // makes, then closes the dialog.
        parent.activity.setRefreshing(true);
        parent.activity.actionDialog.cancel();
    }

    @Override
    public void onCancel(String string) {
        parent.activity.setRefreshing(true);
        parent.activity.actionDialog.cancel();

    }

}
