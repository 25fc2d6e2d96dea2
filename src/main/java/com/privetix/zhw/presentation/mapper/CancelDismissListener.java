/*
 * Click handler for the cancel-labelled button of the code entry dialog; it forwards to
 * PhoneBindPresenter.dismissDialog, which just closes the dialog.
 */
package com.privetix.zhw.presentation.mapper;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {

    /**
     * Stateless, so one shared instance is reused everywhere.
     */
    private static final CancelDismissListener INSTANCE = new CancelDismissListener();

    private CancelDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhoneBindPresenter.dismissDialog(dialog, which);
    }

}
