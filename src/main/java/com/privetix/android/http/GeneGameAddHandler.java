package com.privetix.android.http;

import com.privetix.android.tools.Logger2;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/** Result of adding a game to the characters list. */
final class GeneGameAddHandler extends JsonHttpResponseHandler {

    final PrivetixApi.GeneGameAddCallback callback;

    GeneGameAddHandler(PrivetixApi.GeneGameAddCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
        Logger2.log("HttpRequestModule", "GeneGameAddHandler-->onSuccess" + jsonObject.toString());
        if (jsonObject.optInt("code", -1) != 0) {
            callback.onError(jsonObject.optString("msg", "code不等于0"));
            return;
        }
        callback.onDone();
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
