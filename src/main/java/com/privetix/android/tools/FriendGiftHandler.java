/*
 * Handles the reply to GiftSender.sendFriendGift. Code 0 sets the sp_click_purse preference and
 * passes the reply's gift name to the notice listener with kind 4. Other codes and network
 * failures show a failure toast.
 */
package com.privetix.android.tools;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class FriendGiftHandler extends AsyncHttpResponseHandler {
    final GiftSender sender;
    final Context context;

    FriendGiftHandler(GiftSender sender, Context context) {
        this.sender = sender;
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        Logger2.log(sender.tag, response);
        try {
            JSONObject json = new JSONObject(response);
            int code = json.optInt("code", -1);
            if (0 == code) {
                Logger2.debug(sender.tag, "sendOtherCoin: 0 == code");
                if (sender.noticeListener != null) {
                    SpUtils.put(context, "sp_click_purse", true);
                    // getString throws if the reply has no gift key, and the catch below only
                    // prints the trace, so the listener is not called.
                    String giftName = json.getString("gift");
                    sender.noticeListener.onSendSuccess(giftName, 4);
                }
            } else {
                // Nothing is resent here. The shared counter only limits the toast, which stops
                // once the counter has reached 3.
                if ((sender.retryCount++) < 3) {
                    ToastUtils2.show(context, "送礼失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtils2.show(context, "送礼失败");
    }
}
