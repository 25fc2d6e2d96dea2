package com.privetix.android.http;

import com.privetix.android.entity.DynamicGeneGame;
import com.google.gson.Gson;

import org.json.JSONObject;

/** The game found by a search of the characters list, if any. */
final class GeneGameSearchHandler extends CodeReplyHandler<PrivetixApi.GeneGameSearchCallback> {

    GeneGameSearchHandler(PrivetixApi.GeneGameSearchCallback callback) {
        super(callback);
    }

    @Override
    void onData(JSONObject jsonObject) {
        // No data: nothing matched; the callback then offers a new search.
        JSONObject data = jsonObject.optJSONObject("data");
        callback.onGeneGame(data == null ? null : new Gson().fromJson(data.toString(), DynamicGeneGame.class));
    }
}
