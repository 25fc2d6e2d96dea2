package com.privetix.android.http;

import com.privetix.android.entity.DynamicGeneGame;
import com.google.gson.Gson;

import com.privetix.android.tools.Logger2;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/** The game found by a search of the characters list, if any. */
final class GeneGameSearchHandler extends JsonHttpResponseHandler {

    final PrivetixApi.GeneGameSearchCallback callback;

    GeneGameSearchHandler(PrivetixApi.GeneGameSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
        Logger2.log("HttpRequestModule", "GeneGameSearchHandler-->onSuccess" + jsonObject.toString());
        if (jsonObject.optInt("code", -1) != 0) {
            callback.onError(jsonObject.optString("msg", "code不等于0"));
            return;
        }
        // No data: nothing matched; the callback then offers a new search.
        JSONObject data = jsonObject.optJSONObject("data");
        callback.onGeneGame(data == null ? null : new Gson().fromJson(data.toString(), DynamicGeneGame.class));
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
