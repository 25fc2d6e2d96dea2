package com.privetix.android.http;

import com.privetix.android.entity.DynamicComprehensivePortal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.privetix.android.tools.Logger2;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/** The portals the server matched to the installed packages sent. */
final class SendPackagesHandler extends JsonHttpResponseHandler {

    final PrivetixApi.PortalListCallback callback;

    SendPackagesHandler(PrivetixApi.PortalListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
        Logger2.log("HttpRequestModule", "SendPackagesHandler-->onSuccess" + jsonObject.toString());
        if (jsonObject.optInt("code", -1) != 0) {
            callback.onError(jsonObject.optString("msg", "code不等于0"));
            return;
        }
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        if (jsonArray == null) {
            callback.onError("jsonArray == null");
            return;
        }
        List<DynamicComprehensivePortal> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<DynamicComprehensivePortal>>() {
        }.getType());
        callback.onPortals(list);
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
