/*
 * Passes a successful unfollow reply on to the SubscribeCallback.
 */
package com.privetix.android.http;

import org.json.JSONObject;

/** Result of unfollowing user bid. */
final class CancelSubscribeHandler extends CodeReplyHandler<PrivetixApi.SubscribeCallback> {

    final int bid;
    final String url;

    CancelSubscribeHandler(PrivetixApi.SubscribeCallback callback, int bid, String url) {
        super(callback);
        this.bid = bid;
        this.url = url;
    }

    @Override
    void onData(JSONObject jsonObject) {
        // This is reached only for code 0; other codes and failures go to the callback's onError.
        callback.onDone();
    }
}
