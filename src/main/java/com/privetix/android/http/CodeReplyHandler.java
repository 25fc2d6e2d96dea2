package com.privetix.android.http;

import com.privetix.android.tools.Logger2;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A reply {code, msg, data}: code 0 goes on to onData, any other code is the callback's error
 * (msg); a failed request is its error too, and start and finish are handed on.
 */
abstract class CodeReplyHandler<C extends PrivetixApi.BaseCallback> extends JsonHttpResponseHandler {

    final C callback;

    CodeReplyHandler(C callback) {
        this.callback = callback;
    }

    /** The reply of code 0. */
    abstract void onData(JSONObject jsonObject);

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
        Logger2.log("HttpRequestModule", getClass().getSimpleName() + "-->onSuccess" + jsonObject.toString());
        if (jsonObject.optInt("code", -1) != 0) {
            callback.onError(jsonObject.optString("msg", "code不等于0"));
            return;
        }
        onData(jsonObject);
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
