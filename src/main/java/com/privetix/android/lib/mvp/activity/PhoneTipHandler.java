package com.privetix.android.lib.mvp.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.lib.mvp.util.CommonUtils;

/**
 * The phone tip of the real-goods exchange screens: shown with a text, hidden once it has been
 * shown for TIP_MILLIS. The screen holds the tip's views and the time it was shown.
 */
abstract class PhoneTipHandler extends Handler {
    static final long TIP_MILLIS = 3000;

    PhoneTipHandler() {
        super(Looper.getMainLooper());
    }

    abstract TextView tipText();

    abstract View tipIndicator();

    abstract long shownAt();

    abstract void setShownAt(long time);

    /**
     * Shows the tip and schedules its hiding.
     */
    void showTip(String text) {
        setShownAt(System.currentTimeMillis());
        tipText().setText(text);
        tipText().setVisibility(View.VISIBLE);
        tipIndicator().setVisibility(View.VISIBLE);
        sendEmptyMessageDelayed(0, TIP_MILLIS);
    }

    void hideTip() {
        removeMessages(0);
        tipText().setVisibility(View.GONE);
        tipIndicator().setVisibility(View.GONE);
    }

    @Override
    public void handleMessage(Message msg) {
        if (System.currentTimeMillis() - shownAt() >= TIP_MILLIS) {
            hideTip();
        }
    }

    /**
     * Whether the phone as typed is a mobile number; a full-length number that is not one shows
     * the tip, anything else hides it.
     */
    boolean checkPhone(Editable s) {
        boolean valid = CommonUtils.isMobileNumber(s.toString());
        if (!valid && s.length() >= 11) {
            showTip("请输入正确的手机号码");
        } else {
            hideTip();
        }
        return valid;
    }

    /**
     * Checks the receiver's phone as it is typed (afterTextChanged).
     */
    abstract static class PhoneWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
