package com.privetix.android.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/** A reply about the user's playlist; a failed request is the callback's error. */
abstract class VideoCollectionHandler extends JsonHttpResponseHandler {

    final PrivetixApi.VideoCollectionCallback callback;

    VideoCollectionHandler(PrivetixApi.VideoCollectionCallback callback) {
        this.callback = callback;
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
