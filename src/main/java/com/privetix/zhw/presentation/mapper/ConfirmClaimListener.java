/*
 * Click handler for the confirm button of the claim dialog. It holds the presenter and calls
 * onConfirmClaim, which dismisses the dialog and starts the claim.
 */
package com.privetix.zhw.presentation.mapper;

import android.content.DialogInterface;

final class ConfirmClaimListener implements DialogInterface.OnClickListener {

    private final CoinPresenter presenter;

    private ConfirmClaimListener(CoinPresenter p) {
        presenter = p;
    }

    public static DialogInterface.OnClickListener create(CoinPresenter p) {
        return new ConfirmClaimListener(p);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.onConfirmClaim(dialog, which);
    }

}
