/*
 * Shows the phone-number tip when the wrong-input mark is tapped.
 */
package com.privetix.android.lib.mvp.activity;

import android.view.View;

/**
 * The wrong-input mark: tapping it shows what is wrong.
 */
class Exchange2ndWrongInputListener implements View.OnClickListener {
    final ConfirmRealEntityExchange2ndActivity activity;

    Exchange2ndWrongInputListener(ConfirmRealEntityExchange2ndActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast requires the activity's handler to be an Exchange2ndHandler.
     */
    @Override
    public void onClick(View v) {
        ((Exchange2ndHandler) activity.handler).showTip("请输入正确的手机号码");
    }
}
