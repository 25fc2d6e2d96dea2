package com.privetix.android.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** A reply whose data is an array of items of one type; no array is an error. */
abstract class DataListHandler<T, C extends PrivetixApi.BaseCallback> extends CodeReplyHandler<C> {

    final Class<T> itemType;

    DataListHandler(C callback, Class<T> itemType) {
        super(callback);
        this.itemType = itemType;
    }

    /** The items of a reply of code 0. */
    abstract void onList(List<T> list);

    @Override
    final void onData(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        if (jsonArray == null) {
            callback.onError("jsonArray == null");
            return;
        }
        List<T> list = new Gson().fromJson(jsonArray.toString(), TypeToken.getParameterized(List.class, itemType).getType());
        onList(list);
    }
}
