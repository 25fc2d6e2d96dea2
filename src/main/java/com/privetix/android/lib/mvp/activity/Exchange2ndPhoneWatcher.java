package com.privetix.android.lib.mvp.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.privetix.android.lib.mvp.util.CommonUtils;

/**
 * Checks the receiver's phone as it is typed; a full-length number that is not a mobile number
 * shows the tip.
 */
class Exchange2ndPhoneWatcher implements TextWatcher {
    final ConfirmRealEntityExchange2ndActivity activity;

    Exchange2ndPhoneWatcher(ConfirmRealEntityExchange2ndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.phoneValid = CommonUtils.isMobileNumber(s.toString());
        Exchange2ndHandler handler = (Exchange2ndHandler) activity.handler;
        if (!activity.phoneValid && s.length() >= 11) {
            handler.showTip("请输入正确的手机号码");
        } else {
            handler.hideTip();
        }
    }
}
