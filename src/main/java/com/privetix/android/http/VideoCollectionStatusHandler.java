package com.privetix.android.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/** Whether the user's playlist holds the video ({"collected": bool, "id": playlist id}). */
final class VideoCollectionStatusHandler extends JsonHttpResponseHandler {

    final PrivetixApi.VideoCollectionCallback callback;

    VideoCollectionStatusHandler(PrivetixApi.VideoCollectionCallback callback) {
        this.callback = callback;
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

    @Override
    public void onFailure(int i, Header[] headers, Throwable error, JSONObject json) {
        callback.onError(String.valueOf(error));
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable error) {
        callback.onError(String.valueOf(error));
    }

    @Override
    public void onFailure(int i, Header[] headers, Throwable error, JSONArray json) {
        callback.onError(String.valueOf(error));
    }
}
