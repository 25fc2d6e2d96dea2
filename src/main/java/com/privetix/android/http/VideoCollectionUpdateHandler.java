package com.privetix.android.http;

import org.json.JSONObject;

/** The reply to saving a video to, or taking it out of, the user's playlist. */
final class VideoCollectionUpdateHandler extends CodeReplyHandler<PrivetixApi.VideoCollectionCallback> {

    VideoCollectionUpdateHandler(PrivetixApi.VideoCollectionCallback callback) {
        super(callback);
    }

    @Override
    void onData(JSONObject json) {
        callback.onDone();
    }
}
