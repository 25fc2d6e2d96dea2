/*
 * Passes a tap on the mark to the real-goods screen's handler, which shows the phone tip and hides
 * it after TIP_MILLIS.
 */
package com.privetix.android.lib.mvp.activity;

import android.view.View;

/**
 * The wrong-input mark: tapping it shows what is wrong.
 */
class ExchangeWrongInputListener implements View.OnClickListener {
    final ConfirmRealEntityExchangeActivity activity;

    ExchangeWrongInputListener(ConfirmRealEntityExchangeActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast needs the screen's handler to be an ExchangeHandler.
     */
    @Override
    public void onClick(View v) {
        ((ExchangeHandler) activity.handler).showTip("请输入正确的手机号码");
    }
}
