/*
 * Handles the reply to GiftSender.sendFriendReward in the same way as the friend-gift handler.
 * Code 0 sets sp_click_purse and hands the reply's reward field to the notice listener with kind
 * 5. Other codes and network failures show a failure toast.
 */
package com.privetix.android.tools;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class FriendRewardHandler extends AsyncHttpResponseHandler {
    final GiftSender sender;
    final Context context;

    FriendRewardHandler(GiftSender sender, Context context) {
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
                if (sender.noticeListener != null) {
                    SpUtils.put(context, "sp_click_purse", true);
                    // A missing reward key throws, and the catch only prints the trace, so neither
                    // callback nor toast follows.
                    String reward = json.getString("reward");
                    sender.noticeListener.onSendSuccess(reward, 5);
                }
            } else {
                // No resend happens here, and once the shared counter has reached 3 a failing code
                // is silent.
                if ((sender.retryCount++) < 3) {
                    ToastUtils2.show(context, "打赏失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtils2.show(context, "打赏失败");
    }
}
