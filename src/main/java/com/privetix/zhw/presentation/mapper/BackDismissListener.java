/*
 * Dialog click handler for the back button of the claim confirmation. It closes the dialog through
 * CoinPresenter.dismissBackDialog.
 */
package com.privetix.zhw.presentation.mapper;

import android.content.DialogInterface;

final class BackDismissListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog that uses it.
     */
    private static final BackDismissListener INSTANCE = new BackDismissListener();

    private BackDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CoinPresenter.dismissBackDialog(dialog, which);
    }

}
