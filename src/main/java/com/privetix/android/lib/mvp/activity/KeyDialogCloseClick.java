/*
 * Dismisses the dialog it was built with when the close icon is clicked. Any dismiss listener set
 * on that dialog then runs, just as for any other way of closing it.
 */
package com.privetix.android.lib.mvp.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The key dialog's close icon.
 */
class KeyDialogCloseClick implements View.OnClickListener {
    final ConfirmVirtualEntityExchangeActivity activity;
    final Dialog dialog;

    KeyDialogCloseClick(ConfirmVirtualEntityExchangeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
