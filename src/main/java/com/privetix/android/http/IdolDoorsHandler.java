/*
 * Parses the idol portal list reply into DynamicIdolPortal objects and hands them to a
 * PrivetixApi.IdolPortalListCallback. A reply with code 0 and a data array is decoded by Gson and
 * delivered through onIdolPortals. A missing array or a nonzero code produces onError, and
 * transport failures report the throwable's text. onStart and onFinish are forwarded as they are.
 */
package com.privetix.android.http;

import com.privetix.android.entity.DynamicIdolPortal;
import com.privetix.android.tools.Logger2;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class IdolDoorsHandler extends JsonHttpResponseHandler {

    final PrivetixApi.IdolPortalListCallback callback;

    IdolDoorsHandler(PrivetixApi.IdolPortalListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
        Logger2.log("HttpRequestModule", "获取偶像传送门数据onSuccess--->" + jsonObject.toString());
        int code = jsonObject.optInt("code");
        if (code == 0) {
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null) {
                callback.onError("jsonArray == null");
                return;
            }
            String data = jsonArray.toString();
            // The element type comes from IdolPortalListType; Gson builds a mutable ArrayList for
            // a List type, and the add below relies on that.
            List<DynamicIdolPortal> list = new Gson().fromJson(data, new IdolPortalListType(this).getType());
            int total = jsonObject.optInt("total");
            // 超过10个时追加一个空项
            if (total > 10) {
                // When the reply's total is above 10, a blank DynamicIdolPortal is appended as an
                // extra last entry. For example, 10 items with total 14 reach the callback as 11
                // entries, while total 10 leaves the list unchanged.
                list.add(new DynamicIdolPortal());
            }
            callback.onIdolPortals(list);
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
