package com.privetix.android.http;

import org.json.JSONObject;

/** Result of pinning, unpinning or deleting a game of the characters list. */
final class GeneGameUpdateHandler extends CodeReplyHandler<PrivetixApi.GeneGameUpdateCallback> {

    GeneGameUpdateHandler(PrivetixApi.GeneGameUpdateCallback callback) {
        super(callback);
    }

    @Override
    void onData(JSONObject jsonObject) {
        callback.onDone();
    }
}
