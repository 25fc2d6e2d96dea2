/*
 * Handles the reply to GiftSender.rewardMoney. Code 0 sets sp_click_purse and reports the reward
 * to the reward listener, using the amount as the count. Other codes resend the same reward while
 * the sender's shared retry counter allows. An unparsable reply or a network failure shows the
 * reward failure toast. The fields carry the original arguments, including from, so a resend posts
 * the identical request.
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

class RewardSendHandler extends AsyncHttpResponseHandler {
    final GiftSender sender;
    final Activity activity;
    final int position;
    final String money;
    final String rewardName;
    final int rawPrice;
    final String id;
    final String bid;

    RewardSendHandler(GiftSender sender, Activity activity, int position, String money, String rewardName, int rawPrice, String id, String bid, int from) {
        this.sender = sender;
        this.activity = activity;
        this.position = position;
        this.money = money;
        this.rewardName = rewardName;
        this.rawPrice = rawPrice;
        this.id = id;
        this.bid = bid;
        this.from = from;
    }

    final int from;

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        Logger2.log(sender.tag, response);
        // An empty body ends with neither callback nor toast.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                int code = json.optInt("code", -1);
                if (0 == code) {
                    if (sender.rewardListener != null) {
                        // Without a listener, the preference flag is not set either.
                        SpUtils.put(activity, "sp_click_purse", true);
                        // money must hold a decimal int, and its value is the count given to the
                        // listener.
                        sender.rewardListener.onGiftSent(position, Integer.valueOf(money), rewardName, null, null, 0, rawPrice);
                        DebugLog.print("金币giftValue = " + rawPrice);
                    }
                } else {
                    // Post-increment: resends happen at counter values 0, 1 and 2. The count is
                    // shared with this sender's other requests, so earlier failures shrink this
                    // budget.
                    if ((sender.retryCount++) < 3) {
                        sender.rewardMoney(activity, id, bid, money, from, position, rewardName, rawPrice);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseBody, e);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Toast.makeText(activity,
                activity.getString(R.string.video_detail_activity_send_reward_fail),
                Toast.LENGTH_SHORT).show();
    }
}
