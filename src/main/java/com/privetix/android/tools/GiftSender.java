/*
 * Sends gifts, flowers, money rewards, friend gifts and friend rewards to the platform's HTTP
 * endpoints, signing each request with PrivetixHttp.buildSignature and pairing it with its own
 * response handler. Room gifts take two steps: validateGift runs first, and on a code-0 reply
 * GiftValidateHandler calls sendGift. Each handler receives this sender and the original
 * arguments, so on an error code it can call back into the same method to resend, counting
 * attempts in the shared retryCount. Listeners should be set before sending, because handlers read
 * them only when the reply arrives.
 */
package com.privetix.android.tools;

import android.app.Activity;
import android.content.Context;

import com.privetix.android.activity.ShareDialogActivity;
import com.privetix.android.callback.GiftNoticeCallback;
import com.privetix.android.callback.GiftRewardCallback;
import com.privetix.android.dialog.ToShareDialog;
import com.privetix.android.entity.GiftInfo;
import com.privetix.android.http.PrivetixHttp;
import com.loopj.android.http.RequestParams;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftSender {
    /**
     * Attempts counted by every handler of this sender. A retry happens only while the value
     * before incrementing is below 3.
     */
    int retryCount;
    /**
     * Notified by the flower, money-reward and gift handlers with the details of the sent item.
     */
    GiftRewardCallback rewardListener;
    /**
     * Notified by the friend gift and friend reward handlers with a name and a kind number.
     */
    GiftNoticeCallback noticeListener;
    /**
     * Log tag, also read by the handlers.
     */
    final String tag;
    private final int maxRetry;

    public GiftSender() {
        tag = "GiftSender";
        maxRetry = 3;
        retryCount = 0;
    }

    public void setRewardListener(GiftRewardCallback rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setNoticeListener(GiftNoticeCallback callback) {
        this.noticeListener = callback;
    }

    public void sendFlower(Activity activity, String videoId, String bid, String flowerNum, int position, String flowerName, int rawPrice) {
        Logger2.debug(tag, "videoId == " + videoId);
        Logger2.debug(tag, "bid == " + bid);
        Logger2.debug(tag, "flowerNum == " + flowerNum);
        String atoken = PrivetixHttp.buildSignature(activity);
        String url = "http://m.platform.example/bus/property/sendFlower.php";
        // videoId and bid must parse as decimal longs, or this throws. For example, videoId 10 and
        // bid 5 give 10 * 2 * 123 + 5 + 11111 = 13576, which is sent as "13576". This local
        // variable shadows the field, which is why the log call below uses this.tag.
        String tag = (Long.valueOf(videoId) * 2 * 123 + Long.valueOf(bid) + 11111) + "";

        JSONObject metadata = new JSONObject();
        try {
            metadata.put("id", videoId);
            metadata.put("type", "2");
            metadata.put("bid", bid);
            metadata.put("num", flowerNum);
            metadata.put("tag", tag);
            metadata.put("page", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The metadata travels as one JSON string next to the signature and the version name
        // prefixed with a, so version name 1.2 is sent as a1.2.
        RequestParams params = new RequestParams();
        params.put("atoken", atoken);
        params.put("metadata", metadata.toString());
        params.put("appver", "a" + AppUtils.getVersionName(activity));
        Logger2.log(this.tag, url);
        PrivetixHttp.getWithParams(activity, url, params, new FlowerSendHandler(this, position, flowerNum, flowerName, rawPrice, activity, videoId, bid));
    }

    void showShareDialog(Activity activity) {
        // The dialog appears only for a ShareDialogActivity and not while one is already showing.
        // Other activities are skipped silently.
        if (activity instanceof ShareDialogActivity) {
            ShareDialogActivity sda = (ShareDialogActivity) activity;
            if (!sda.isShareDialogShown()) {
                sda.showShareDialog(ToShareDialog.Type.TYPE_GIFT);
            }
        }
    }

    public void rewardMoney(Activity activity, String videoId, String bid, String money, int from, int position, String rewardName, int rawPrice) {
        JSONObject metadata = new JSONObject();

        try {
            metadata.put("id", videoId);
            metadata.put("type", "2");
            //对应的bid
            metadata.put("bid", bid);
            metadata.put("money", money);
            // Any from value other than 1 leaves the key out. The handler keeps from, so a resend
            // builds the same body.
            if (from == 1) {
                metadata.put("from", "club");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams rp = new RequestParams();
        rp.put("action", "rewardMoney");
        rp.put("atoken", PrivetixHttp.buildSignature(activity));
        rp.put("data", metadata.toString());
        rp.put("appver", "a" + AppUtils.getVersionName(activity));

        String url = "http://m.platform.example/app/www/apps/getReward.php";
        Logger2.log(tag, url);
        PrivetixHttp.getWithParams(activity, url, rp, new RewardSendHandler(this, activity, position, money, rewardName, rawPrice, videoId, bid, from));
    }

    public void validateGift(Activity activity, String gameId, String pageType, String toBid, String assetId, int position, GiftInfo giftInfo, String giftNum) {
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("giftId", giftInfo.giftId);
            metadata.put("toBid", toBid);
            metadata.put("num", giftNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Here the metadata is URL-encoded into the query string together with the token, so no
        // RequestParams are passed.
        String mapUrl = "http://stats.platform.example/apps/gift.php?action=gift&mod=sendvalidate&metadata=" + URLEncoder.encode(metadata.toString()) + "&atoken=" + PrivetixHttp.buildSignature(activity);
        PrivetixHttp.getWithParams(activity, mapUrl, null, new GiftValidateHandler(this, activity, gameId, pageType, toBid, assetId, position, giftInfo, giftNum));
    }

    protected void sendGift(final Activity activity, final String gameId, final String pageType, final String toBid, final String assetId, final int position, final GiftInfo giftInfo, final String giftNum) {
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("gameid", gameId);
            metadata.put("pageType", pageType);
            metadata.put("giftId", giftInfo.giftId);
            metadata.put("toBid", toBid);
            metadata.put("num", giftNum);
            metadata.put("secret", "0");
            metadata.put("assetId", assetId);
            metadata.put("assetType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mapUrl = "http://stats.platform.example/apps/gift.php?action=gift&mod=send&metadata=" + URLEncoder.encode(metadata.toString()) + "&atoken=" + PrivetixHttp.buildSignature(activity);
        // On an error code the handler may call this method again without repeating the
        // validation.
        PrivetixHttp.getWithParams(activity, mapUrl, null, new GiftSendHandler(this, giftInfo, position, giftNum, activity, gameId, pageType, toBid, assetId));
    }

    public void sendFriendGift(Context context, String toBid, String giftId, int count) {
        RequestParams rp = new RequestParams();
        rp.put("toBid", toBid);
        rp.put("giftId", giftId);
        rp.put("giftNum", count);
        rp.put("atoken", PrivetixHttp.buildSignature(context));
        String url="http://m.platform.example/mobile/apps/apps.php?module=imMy&func=friendGift";
        // Unlike the other sends, this handler reports through noticeListener and does not resend.
        PrivetixHttp.getWithParams(context, url, rp, new FriendGiftHandler(this, context));
    }

    public void sendFriendReward(Context context, String toBid, int count) {
        RequestParams rp = new RequestParams();
        rp.put("toBid", toBid);
        rp.put("money", count);
        rp.put("atoken", PrivetixHttp.buildSignature(context));
        String url="http://m.platform.example/mobile/apps/apps.php?module=imMy&func=friendReward";
        PrivetixHttp.getWithParams(context, url, rp, new FriendRewardHandler(this, context));
    }
}
