/*
 * Passes a successful follow reply on to the SubscribeCallback.
 */
package com.privetix.android.http;

import org.json.JSONObject;

/** Result of following user bid. */
final class AddSubscribeHandler extends CodeReplyHandler<PrivetixApi.SubscribeCallback> {

    final int bid;
    final String url;

    AddSubscribeHandler(PrivetixApi.SubscribeCallback callback, int bid, String url) {
        super(callback);
        this.bid = bid;
        this.url = url;
    }

    @Override
    void onData(JSONObject jsonObject) {
        // This is reached only for code 0, through CodeReplyHandler; the data is not read.
        callback.onDone();
    }
}
