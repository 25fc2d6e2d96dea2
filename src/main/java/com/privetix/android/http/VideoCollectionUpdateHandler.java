package com.privetix.android.http;

import org.apache.http.Header;
import org.json.JSONObject;

/** The reply to saving a video to, or taking it out of, the user's playlist. */
final class VideoCollectionUpdateHandler extends VideoCollectionHandler {

    VideoCollectionUpdateHandler(PrivetixApi.VideoCollectionCallback callback) {
        super(callback);
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject json) {
        if (json.optInt("code", -1) == 0) {
            callback.onDone();
        } else {
            callback.onError(json.optString("msg", "code不等于0"));
        }
    }
}
