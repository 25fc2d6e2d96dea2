/*
 * Receives the virtual-goods exchange order reply on the confirm screen. It hides the loading
 * state first and then sends the parsed reply to handleExchangeResponse or to an alert with a
 * confirm button.
 */
package com.privetix.android.lib.mvp.activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import rx.Subscriber;

/**
 * The order's reply: code "0" goes to the result dialogs, any other code is refused with its
 * message; a failed request offers a retry.
 */
class ExchangeResultCallback extends Subscriber<JsonElement> {
    final ConfirmVirtualEntityExchangeActivity activity;

    ExchangeResultCallback(ConfirmVirtualEntityExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(JsonElement reply) {
        activity.hideLoading();
        JsonObject jo = reply.getAsJsonObject();
        // A reply without a "code" member leaves code null, which never equals "0", so
        // errorMessageFor gets null and the user sees the refusal alert.
        String code = jo.has("code") ? jo.get("code").getAsString() : null;
        if ("0".equals(code)) {
            activity.handleExchangeResponse(jo);
        } else {
            activity.showAlert("确定", activity.errorMessageFor(code), new ExchangeErrorCallback(activity));
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.hideLoading();
        // The button is made clickable and enabled again so the order can be submitted once more
        // after the failure dialog.
        activity.confirmButton.setClickable(true);
        activity.confirmButton.setEnabled(true);
        activity.showSubmitFailedDialog();
    }
}
