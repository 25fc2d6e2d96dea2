package com.privetix.android.lib.mvp.activity;

import android.view.View;

/**
 * After a refused exchange the confirm button can be pressed again.
 */
class ExchangeErrorCallback implements View.OnClickListener {
    final ConfirmVirtualEntityExchangeActivity activity;

    ExchangeErrorCallback(ConfirmVirtualEntityExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmButton.setClickable(true);
        activity.confirmButton.setEnabled(true);
    }
}
