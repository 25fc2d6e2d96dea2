/*
 * Receives the rolling values of the month-total animation started by ZoneIncomeResponseHandler
 * and writes them into the activity's monthTotalText. It reaches the activity through the handler
 * that created it.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.NumberChangeListener;

class ZoneIncomeAmountCallback implements NumberChangeListener {
    final ZoneIncomeResponseHandler handler;

    ZoneIncomeAmountCallback(ZoneIncomeResponseHandler zoneIncomeResponseHandler) {
        this.handler = zoneIncomeResponseHandler;
    }

    // Shows the running value, and the exact total once the animation has finished.
    @Override
    public void onNumberChange(String str, boolean isFinish) {
        if (isFinish) {
            this.handler.activity.monthTotalText.setText(this.handler.activity.monthTotal + "");
        } else {
            this.handler.activity.monthTotalText.setText(str);
        }
    }
}
