/*
 * Click handler for the cancel button of the phone binding dialog; it forwards to
 * PhoneBindPresenter.dismissBindDialog, which only dismisses the dialog.
 */
package com.privetix.zhw.presentation.mapper;

import android.content.DialogInterface;

final class BindCancelListener implements DialogInterface.OnClickListener {

    /**
     * Stateless, so a single shared instance is handed out to every caller.
     */
    private static final BindCancelListener INSTANCE = new BindCancelListener();

    private BindCancelListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhoneBindPresenter.dismissBindDialog(dialog, which);
    }

}
