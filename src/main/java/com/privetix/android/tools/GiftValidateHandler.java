/*
 * Handles the reply to GiftSender.validateGift, the first step of sending a room gift. Code 0
 * moves on to sender.sendGift with the stored arguments. Another code repeats the validation while
 * the sender's shared retry counter, read before incrementing, is below 3. A network failure shows
 * a toast.
 */
package com.privetix.android.tools;

import android.app.Activity;

import com.privetix.android.entity.GiftInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class GiftValidateHandler extends AsyncHttpResponseHandler {
    final GiftSender sender;
    final Activity activity;
    final String gameId;
    final String pageType;
    final String assetId;
    final int position;
    final String toBid;
    final GiftInfo giftInfo;
    final String giftNum;

    GiftValidateHandler(GiftSender sender, Activity activity, String gameId, String pageType, String toBid, String assetId, int position, GiftInfo giftInfo, String giftNum) {
        this.sender = sender;
        this.activity = activity;
        this.gameId = gameId;
        this.pageType = pageType;
        this.toBid = toBid;
        this.assetId = assetId;
        this.position = position;
        this.giftInfo = giftInfo;
        this.giftNum = giftNum;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        Logger2.log(sender.tag, response);
        try {
            JSONObject json = new JSONObject(response);
            int code = json.optInt("code", -1);
            if (0 == code) {
                sender.sendGift(activity, gameId, pageType, toBid, assetId, position, giftInfo, giftNum);
            } else {
                // Once the counter is used up, a refused validation ends silently, with neither
                // toast nor callback.
                if ((sender.retryCount++) < 3) {
                    sender.validateGift(activity, gameId, pageType, toBid, assetId, position, giftInfo, giftNum);
                }
            }
        } catch (Exception e) {
            // A malformed body only prints a trace. Unlike GiftSendHandler, this handler does not
            // call onFailure, so no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtils2.show(activity, "送礼失败");
    }
}
