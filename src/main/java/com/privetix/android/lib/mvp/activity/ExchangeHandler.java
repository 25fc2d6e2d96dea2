/*
 * Lets PhoneTipHandler drive the real-goods confirm screen's tip by handing it that screen's tip
 * views. It also reads and writes the screen's timeStamp as the time the tip was last shown.
 */
package com.privetix.android.lib.mvp.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Hides the phone tip once it has been shown for TIP_MILLIS.
 */
class ExchangeHandler extends PhoneTipHandler {
    final ConfirmRealEntityExchangeActivity activity;

    ExchangeHandler(ConfirmRealEntityExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    TextView tipText() {
        return activity.tipText;
    }

    @Override
    View tipIndicator() {
        return activity.tipIndicator;
    }

    @Override
    long shownAt() {
        // showTip writes this same field, so a delayed hide finds a newer time whenever the tip
        // was shown again, and the tip stays up.
        return activity.timeStamp;
    }

    @Override
    void setShownAt(long time) {
        activity.timeStamp = time;
    }
}
