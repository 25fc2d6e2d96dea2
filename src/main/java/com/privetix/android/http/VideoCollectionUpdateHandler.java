package com.privetix.android.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/** The reply to saving a video to, or taking it out of, the user's playlist. */
final class VideoCollectionUpdateHandler extends JsonHttpResponseHandler {

    final PrivetixApi.VideoCollectionCallback callback;

    VideoCollectionUpdateHandler(PrivetixApi.VideoCollectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject json) {
        if (json.optInt("code", -1) == 0) {
            callback.onDone();
        } else {
            callback.onError(json.optString("msg", "code不等于0"));
        }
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
