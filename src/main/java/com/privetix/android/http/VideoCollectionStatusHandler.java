/*
 * Passes onStatus whether the video is in the user's playlist, together with the playlist's id; a
 * reply without a data object becomes an error.
 */
package com.privetix.android.http;

import org.json.JSONObject;

/** Whether the user's playlist holds the video ({"collected": bool, "id": playlist id}). */
final class VideoCollectionStatusHandler extends CodeReplyHandler<PrivetixApi.VideoCollectionCallback> {

    VideoCollectionStatusHandler(PrivetixApi.VideoCollectionCallback callback) {
        super(callback);
    }

    @Override
    void onData(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            callback.onError(json.optString("msg", "code不等于0"));
            return;
        }
        // A missing collected key reads as false, and a missing id as an empty string.
        callback.onStatus(data.optBoolean("collected"), data.optString("id"));
    }
}
