package com.privetix.android.lib.mvp.activity;

import android.text.Editable;

/**
 * Checks the receiver's phone as it is typed; a full-length number that is not a mobile number
 * shows the tip.
 */
class Exchange2ndPhoneWatcher extends PhoneTipHandler.PhoneWatcher {
    final ConfirmRealEntityExchange2ndActivity activity;

    Exchange2ndPhoneWatcher(ConfirmRealEntityExchange2ndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.phoneValid = ((Exchange2ndHandler) activity.handler).checkPhone(s);
    }
}
