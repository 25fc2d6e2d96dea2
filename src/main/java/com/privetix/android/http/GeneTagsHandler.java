package com.privetix.android.http;

import java.util.ArrayList;
import java.util.List;

import com.privetix.android.tools.Logger2;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/** The user's character tags. */
final class GeneTagsHandler extends JsonHttpResponseHandler {

    final PrivetixApi.GeneTagListCallback callback;

    GeneTagsHandler(PrivetixApi.GeneTagListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
        Logger2.log("HttpRequestModule", "GeneTagsHandler-->onSuccess" + jsonObject.toString());
        if (jsonObject.optInt("code", -1) != 0) {
            callback.onError(jsonObject.optString("msg", "code不等于0"));
            return;
        }
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        List<String> tags = new ArrayList<String>();
        for (int k = 0; jsonArray != null && k < jsonArray.length(); k++) {
            tags.add(jsonArray.optString(k));
        }
        callback.onTags(tags);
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
