package com.privetix.android.lib.mvp.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Hides the phone tip once it has been shown for TIP_MILLIS.
 */
class Exchange2ndHandler extends Handler {
    static final long TIP_MILLIS = 3000;
    final ConfirmRealEntityExchange2ndActivity activity;

    Exchange2ndHandler(ConfirmRealEntityExchange2ndActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    /**
     * Shows the tip and schedules its hiding.
     */
    void showTip(String text) {
        activity.timeStamp = System.currentTimeMillis();
        activity.tipText.setText(text);
        activity.tipText.setVisibility(View.VISIBLE);
        activity.tipIndicator.setVisibility(View.VISIBLE);
        sendEmptyMessageDelayed(0, TIP_MILLIS);
    }

    void hideTip() {
        removeMessages(0);
        activity.tipText.setVisibility(View.GONE);
        activity.tipIndicator.setVisibility(View.GONE);
    }

    @Override
    public void handleMessage(Message msg) {
        if (System.currentTimeMillis() - activity.timeStamp >= TIP_MILLIS) {
            hideTip();
        }
    }
}
