/*
 * Handles the reply to GiftSender.sendGift, the second step after a successful validation. Code 0
 * reports the gift to the reward listener, sets sp_click_purse and asks the sender to show the
 * share dialog. Another code resends the gift directly, skipping validation, while the shared
 * retry counter allows. Any exception or network failure is logged and shown as a toast. The
 * fields keep every argument of the original call for that resend.
 */
package com.privetix.android.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.privetix.android.entity.GiftInfo;
import com.privetix.base.component.util.log.DebugLog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class GiftSendHandler extends AsyncHttpResponseHandler {
    final GiftSender sender;
    final GiftInfo giftInfo;
    final int position;
    final String giftNum;
    final Activity activity;
    final String gameId;
    final String pageType;
    final String toBid;
    final String assetId;

    GiftSendHandler(GiftSender sender, GiftInfo giftInfo, int position, String giftNum, Activity activity, String gameId, String pageType, String toBid, String assetId) {
        this.sender = sender;
        this.giftInfo = giftInfo;
        this.position = position;
        this.giftNum = giftNum;
        this.activity = activity;
        this.gameId = gameId;
        this.pageType = pageType;
        this.toBid = toBid;
        this.assetId = assetId;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        Logger2.log(sender.tag, response);
        try {
            JSONObject json = new JSONObject(response);
            int code = json.optInt("code", -1);
            if (0 == code) {
                // An empty giftId skips the listener and the preference flag, but the share dialog
                // below is still offered.
                if (sender.rewardListener != null && !TextUtils.isEmpty(giftInfo.giftId)) {
                    // A non-numeric giftNum makes Integer.valueOf throw, and the catch below turns
                    // that into the failure toast.
                    sender.rewardListener.onGiftSent(position, Integer.valueOf(giftNum), giftInfo.giftName, giftInfo.small, giftInfo.big, giftInfo.pos, giftInfo.getRawPrice());
                    DebugLog.print( " giftInfo.getRawPrice() = " + giftInfo.getRawPrice());
                    SpUtils.put(activity, "sp_click_purse", true);
                }

                sender.showShareDialog(activity);
            } else {
                if ((sender.retryCount++) < 3) {
                    sender.sendGift(activity, gameId, pageType, toBid, assetId, position, giftInfo, giftNum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The caught exception is passed as the error argument, so the failure log records its
            // cause.
            onFailure(statusCode, headers, responseBody, e);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Logger2.log(sender.tag, "sendGift failure: " + statusCode + " " + error);
        ToastUtils2.show(activity, "送礼失败");
    }
}
