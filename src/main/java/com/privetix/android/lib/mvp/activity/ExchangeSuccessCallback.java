/*
 * A click listener that finishes the virtual-goods confirm activity, whatever view it is attached
 * to.
 */
package com.privetix.android.lib.mvp.activity;

import android.view.View;

/**
 * After a successful exchange the confirm page closes.
 */
class ExchangeSuccessCallback implements View.OnClickListener {
    final ConfirmVirtualEntityExchangeActivity activity;

    ExchangeSuccessCallback(ConfirmVirtualEntityExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
