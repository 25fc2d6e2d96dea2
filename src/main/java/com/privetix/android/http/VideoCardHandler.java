/*
 * Loads a video card: the body is decoded as UTF-8 and parsed as a JSON array, and its first
 * element becomes a VideoInfo for onLoaded. onStart and onFinish are passed straight through.
 */
package com.privetix.android.http;

import com.privetix.android.entity.VideoInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;

/** A card is an array of videos; the first one is the card's video, an empty array none (null). */
final class VideoCardHandler extends AsyncHttpResponseHandler {

    final PrivetixApi.VideoCardCallback<VideoInfo> callback;

    VideoCardHandler(PrivetixApi.VideoCardCallback<VideoInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        try {
            JSONArray array = new JSONArray(new String(body, "UTF-8"));
            // An empty array gives onLoaded(null) rather than an error; with two or more elements,
            // every element after the first is ignored.
            callback.onLoaded(array.length() > 0 ? new VideoInfo(array.getJSONObject(0)) : null);
        } catch (Exception e) {
            // Catching Exception covers an unsupported charset, a body that is not an array, a
            // first element that is not an object, and anything the VideoInfo constructor throws.
            callback.onError(e.toString());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        callback.onError(String.valueOf(error));
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }
}
