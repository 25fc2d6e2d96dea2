/*
 * Shared click handler that closes the no-reward alert shown by CoinPresenter.onClick, through
 * CoinPresenter.dismissDialog.
 */
package com.privetix.zhw.presentation.mapper;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

    /**
     * Stateless, so one instance serves all such alerts.
     */
    private static final DismissListener INSTANCE = new DismissListener();

    private DismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CoinPresenter.dismissDialog(dialog, which);
    }

}
