package com.privetix.android.activity;

import com.privetix.android.callback.DialogActionListener;

class FlowerSubmitDialogListener implements DialogActionListener {

    final FlowerDataHandler parent;

    FlowerSubmitDialogListener(FlowerDataHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(String string) {
        // Either button makes the same access$5300(activity, true) call that FlowerRefreshListener
        // makes, then closes the dialog.
        ZoneFlowerActivity.access$5300(parent.activity, true);
        parent.activity.actionDialog.cancel();
    }

    @Override
    public void onCancel(String string) {
        ZoneFlowerActivity.access$5300(parent.activity, true);
        parent.activity.actionDialog.cancel();

    }

}
