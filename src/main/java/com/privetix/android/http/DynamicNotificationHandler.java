/*
 * Turns the JSON reply of the dynamic-notification request into a DynamicNotification and reports
 * it through a PrivetixApi.NotificationCallback. onStart and onFinish pass straight through to the
 * callback. A reply with code 0 and a data object is parsed with Gson and delivered through
 * onNotification. Every other outcome ends in onError, either with a short fixed message or with
 * the failure's toString.
 */
package com.privetix.android.http;

import com.privetix.android.entity.DynamicNotification;
import com.privetix.android.tools.Logger2;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class DynamicNotificationHandler extends JsonHttpResponseHandler {

    /**
     * Receives every outcome and is never null-checked, so the constructor needs a non-null
     * callback.
     */
    final PrivetixApi.NotificationCallback callback;

    DynamicNotificationHandler(PrivetixApi.NotificationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
        Logger2.log("HttpRequestModule", "获取动态通知-->onSuccess" + jsonObject.toString());
        // optInt yields 0 when "code" is absent or not numeric, so a reply with no code field
        // takes the success branch.
        int code = jsonObject.optInt("code");
        if (code == 0) {
            JSONObject dataJson = jsonObject.optJSONObject("data");
            if (dataJson != null) {
                String data = dataJson.toString();
                DynamicNotification dataInfo = new Gson().fromJson(data, DynamicNotification.class);
                callback.onNotification(dataInfo);
            } else {
                callback.onError("no data");
            }
        } else {
            callback.onError("code不等于0");
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
        callback.onError(throwable.toString());
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        callback.onError(throwable.toString());
    }

    @Override
    public void onFailure(int i, Header[] headers, Throwable throwable, JSONArray jsonArray) {
        callback.onError(throwable.toString());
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
