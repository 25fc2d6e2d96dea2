/*
 * Handles the reply to a real-goods order. A reply or a failure first hides the loading state and
 * re-enables the OK button. Code "0" then shows success, any other code shows its error message,
 * and a failed request offers the retry dialog.
 */
package com.privetix.android.lib.mvp.activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privetix.zhw.util.DialogHelper;

import rx.Subscriber;

/**
 * The real-goods order's reply: code "0" is the placed order; any other code is refused with its
 * message, and a failed request offers a retry.
 */
class Exchange2ndSubmitCallback extends Subscriber<JsonElement> {
    final ConfirmRealEntityExchange2ndActivity activity;

    Exchange2ndSubmitCallback(ConfirmRealEntityExchange2ndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(JsonElement reply) {
        activity.hideLoading();
        // The button is enabled again so that the user can submit again after a refusal.
        activity.okButton.setClickable(true);
        activity.okButton.setEnabled(true);
        JsonObject jo = reply.getAsJsonObject();
        // A reply without a code gives null, which fails the "0" check and falls into the error
        // branch.
        String code = jo.has("code") ? jo.get("code").getAsString() : null;
        if ("0".equals(code)) {
            activity.showExchangeSuccess();
        } else {
            // The activity turns the code into the text shown, including when the code is null.
            DialogHelper.showAlertDialog(activity, activity.getExchangeErrorMessage(code), "", "确定",
                    ConfirmRealEntityExchange2ndActivity::dismissDialog);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.hideLoading();
        activity.okButton.setClickable(true);
        activity.okButton.setEnabled(true);
        // A transport failure, unlike a refusal, offers a retry.
        activity.showSubmitFailedDialog();
    }
}
