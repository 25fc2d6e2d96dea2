package com.privetix.android.lib.mvp.activity;

import android.text.Editable;

/**
 * Checks the receiver's phone as it is typed; a full-length number that is not a mobile number
 * shows the tip.
 */
class ExchangePhoneWatcher extends PhoneTipHandler.PhoneWatcher {
    final ConfirmRealEntityExchangeActivity activity;

    ExchangePhoneWatcher(ConfirmRealEntityExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.phoneValid = ((ExchangeHandler) activity.handler).checkPhone(s);
    }
}
