/*
 * Reads a video status reply and reports its data.endTime through a
 * PrivetixApi.VideoStatusCallback. Otherwise it reports an error message, which for failures
 * carries the status code and the throwable.
 */
package com.privetix.android.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class VideoStatusHandler extends JsonHttpResponseHandler {

    final PrivetixApi.VideoStatusCallback callback;

    VideoStatusHandler(PrivetixApi.VideoStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
        int code = jsonObject.optInt("code");
        if (code == 0) {
            // optInt gives 0 when endTime is absent, so in that case the callback sees 0.
            int endTime = jsonObject.optJSONObject("data").optInt("endTime");
            callback.onEndTime(endTime);
        } else {
            callback.onError("code不等于0");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        callback.onError("请求失败: " + statusCode + " " + throwable);
    }

    /**
     * Has the same signature as the library's string-body failure method, so it overrides that
     * method even without the annotation.
     */
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onError("请求失败: " + statusCode + " " + throwable);
    }
}
