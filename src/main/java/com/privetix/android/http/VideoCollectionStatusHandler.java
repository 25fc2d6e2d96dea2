package com.privetix.android.http;

import org.apache.http.Header;
import org.json.JSONObject;

/** Whether the user's playlist holds the video ({"collected": bool, "id": playlist id}). */
final class VideoCollectionStatusHandler extends VideoCollectionHandler {

    VideoCollectionStatusHandler(PrivetixApi.VideoCollectionCallback callback) {
        super(callback);
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        if (json.optInt("code", -1) != 0 || data == null) {
            callback.onError(json.optString("msg", "code不等于0"));
            return;
        }
        callback.onStatus(data.optBoolean("collected"), data.optString("id"));
    }
}
