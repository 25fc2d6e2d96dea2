/*
 * Reports the outcome of reporting a video: a JSON reply with code 0 calls onDone, and another
 * code calls onError with the reply's msg. Each failure overload goes to failed, which may start a
 * new request with one try fewer.
 */
package com.privetix.android.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/** The reply to reporting a video; a failed request is sent again while uploadTimes lasts. */
final class ReportVideoHandler extends JsonHttpResponseHandler {

    final PrivetixApi.ReportCallback callback;
    final int uploadTimes;
    final String cid;

    ReportVideoHandler(PrivetixApi.ReportCallback callback, int uploadTimes, String cid) {
        this.callback = callback;
        this.uploadTimes = uploadTimes;
        this.cid = cid;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject json) {
        if (json.optInt("code", -1) == 0) {
            callback.onDone();
        } else {
            callback.onError(json.optString("msg", "code不等于0"));
        }
    }

    private void failed(Throwable error) {
        // uploadTimes counts the tries left, this one included. Example: starting at 3, failures
        // send requests with 2 and then 1, and the third failure reports the error. A value of 1
        // or less reports at once.
        if (uploadTimes > 1) {
            PrivetixApi.reportVideo(cid, uploadTimes - 1, callback);
        } else {
            callback.onError(String.valueOf(error));
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, Throwable error, JSONObject json) {
        failed(error);
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable error) {
        failed(error);
    }

    /**
     * A failure whose body is a JSON array is treated like the other failures.
     */
    @Override
    public void onFailure(int i, Header[] headers, Throwable error, JSONArray json) {
        failed(error);
    }
}
