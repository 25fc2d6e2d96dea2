/*
 * Generic wrapper for JSON API replies holding data, a numeric code and a message, parsed with
 * Gson through a TypeToken so the data type survives erasure.
 */
package com.privetix.android.lib.mvp.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class ApiResponse<T>{

    public static <T> ApiResponse<T> fromJson(String json,TypeToken<ApiResponse<T>> typeToken){
        return fromJson(new Gson(),json, typeToken);
    }

    public static <T> ApiResponse<T> fromJson(Gson gson,String json,TypeToken<ApiResponse<T>> typeToken){
        return gson.fromJson(json,typeToken.getType());
    }

    @SerializedName("data")
    public T data;

    @SerializedName("code")
    public int code=-1;

    @SerializedName("msg")
    public String message;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
