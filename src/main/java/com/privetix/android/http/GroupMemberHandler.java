/*
 * Turns the membership reply into a yes or no for the callback, or into an error. The success path
 * checks the reply's code itself, and both failure overloads report the throwable's text.
 */
package com.privetix.android.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Reads the answer to "is this user a member of the IM group": {code: 0, data: {isMember: 0|1}}.
 */
final class GroupMemberHandler extends JsonHttpResponseHandler {

    final PrivetixApi.GroupMemberCallback callback;

    GroupMemberHandler(PrivetixApi.GroupMemberCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("data");
        // A missing code reads as -1 and counts as an error. isMember is true only for exactly 1,
        // so 0, a missing key or any other number means not a member.
        if (jsonObject.optInt("code", -1) == 0 && data != null) {
            callback.onResult(data.optInt("isMember") == 1);
        } else {
            callback.onError(jsonObject.optString("msg", "code不等于0"));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // String.valueOf gives the text "null" instead of throwing when the library passes no
        // throwable.
        callback.onError(String.valueOf(throwable));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onError(String.valueOf(throwable));
    }
}
