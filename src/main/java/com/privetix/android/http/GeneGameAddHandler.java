package com.privetix.android.http;

import org.json.JSONObject;

/** Result of adding a game to the characters list. */
final class GeneGameAddHandler extends CodeReplyHandler<PrivetixApi.GeneGameAddCallback> {

    GeneGameAddHandler(PrivetixApi.GeneGameAddCallback callback) {
        super(callback);
    }

    @Override
    void onData(JSONObject jsonObject) {
        callback.onDone();
    }
}
