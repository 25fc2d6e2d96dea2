package com.privetix.android.lib.mvp.activity;

import android.content.DialogInterface;

/**
 * However the card key dialog closes, the exchange is done and the confirm page closes too.
 */
class KeyDialogDismissListener implements DialogInterface.OnDismissListener {
    final ConfirmVirtualEntityExchangeActivity activity;

    KeyDialogDismissListener(ConfirmVirtualEntityExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
