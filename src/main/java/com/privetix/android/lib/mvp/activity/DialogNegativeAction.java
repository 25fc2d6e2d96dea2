/*
 * Handles the back button of the failure dialog by closing the dialog through the confirm
 * activity.
 */
package com.privetix.android.lib.mvp.activity;

import android.content.DialogInterface;

/**
 * The failure dialog's back button: only closes it.
 */
final class DialogNegativeAction implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared listener serves every dialog.
     */
    private static final DialogNegativeAction INSTANCE = new DialogNegativeAction();

    private DialogNegativeAction() {
    }

    static DialogInterface.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and button are passed on unchanged.
        ConfirmVirtualEntityExchangeActivity.dismissDialog(dialog, which);
    }
}
