/*
 * Acts on the delete confirmation dialog. Either button closes it, and confirming also ends
 * editing mode and asks the activity to delete the bean held by the click listener.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;
import com.privetix.android.widget.ActionDialog;

class ZoneMyPaiDeleteDialogCallback implements DialogActionListener {
    final ZoneMyPaiDeleteClickListener listener;
    final ActionDialog dialog;

    ZoneMyPaiDeleteDialogCallback(ZoneMyPaiDeleteClickListener zoneMyPaiDeleteClickListener, ActionDialog actionDialog) {
        this.listener = zoneMyPaiDeleteClickListener;
        this.dialog = actionDialog;
    }

    @Override
    public void onConfirm(String str) {
        // The dialog is cancelled first, so it is gone before deleteFavorite starts.
        this.dialog.cancel();
        this.listener.adapter.activity.isEditing = false;
        this.listener.adapter.activity.deleteFavorite(this.listener.bean);
    }

    @Override
    public void onCancel(String str) {
        this.dialog.cancel();
    }
}
