/*
 * Handles the server reply to a flower request made by GiftSender.sendFlower. A reply with code 0
 * reports the sent flowers to the sender's reward listener. Any other code asks the sender to
 * resend the same request while the shared retry counter allows. A transport failure or an
 * unparsable reply shows a failure toast. The fields keep the original arguments so that a resend
 * can rebuild the identical request.
 */
package com.privetix.android.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.base.component.util.log.DebugLog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FlowerSendHandler extends AsyncHttpResponseHandler {
 final int position;
 final String flowerNum;
 final String flowerName;
 final int rawPrice;
 final Activity activity;
 final String videoId;
 final String bid;
 final GiftSender sender;

 FlowerSendHandler(GiftSender sender, int position, String flowerNum, String flowerName, int rawPrice, Activity activity, String videoId, String bid) {
     this.sender = sender;
     this.position = position;
     this.flowerNum = flowerNum;
     this.flowerName = flowerName;
     this.rawPrice = rawPrice;
     this.activity = activity;
     this.videoId = videoId;
     this.bid = bid;
 }

 @Override
 public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
     String response = new String(responseBody);
     // An empty body ends here, with no listener call and no toast.
     if (!TextUtils.isEmpty(response)) {
         Logger2.log(sender.tag, response);
         try {
             JSONObject json = new JSONObject(response);
             int code = json.optInt("code", -1);
             if (0 == code) {
                 if (sender.rewardListener != null) {
                     // flowerNum must hold a decimal int for Integer.valueOf, and no small or big
                     // images are passed for a flower.
                     sender.rewardListener.onGiftSent(position, Integer.valueOf(flowerNum), flowerName, null, null, 0, rawPrice);
                     DebugLog.print("鲜花giftValue = " + rawPrice);
                 }
             } else {
                 // Post-increment compares the old value, so from 0 the counts 0, 1 and 2 each
                 // resend, which is three resends at most. The counter lives on the GiftSender and
                 // is shared with every other request it makes.
                 if ((sender.retryCount++) < 3) {
                     sender.sendFlower(activity, videoId, bid, flowerNum, position, flowerName, rawPrice);
                 }
             }
         } catch (JSONException e) {
             e.printStackTrace();
             // A malformed body ends in the same toast as a network failure.
             onFailure(statusCode, headers, responseBody, e);
         }
     }
 }

 @Override
 public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
     Toast.makeText(activity,
             activity.getString(R.string.video_detail_activity_send_flower_fail_other),
             Toast.LENGTH_SHORT).show();
 }
}
