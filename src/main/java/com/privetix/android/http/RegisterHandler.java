/*
 * Reports a registration attempt to the callback. onStart and onFinish are passed straight
 * through. A parsed reply with code 0 and a data object yields the account and its password, and
 * anything else becomes an error message.
 */
package com.privetix.android.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of module=register&func=register: code 0 gives the new account's login password (the
 * encoded one sent) under data.password; any other code is an error with the reply's msg.
 */
final class RegisterHandler extends AsyncHttpResponseHandler {

    final PrivetixApi.RegisterCallback callback;
    final String account;

    RegisterHandler(PrivetixApi.RegisterCallback callback, String account) {
        this.callback = callback;
        this.account = account;
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        try {
            // new String(body) decodes with the platform's default charset; a body that is not a
            // JSON object throws JSONException and ends in the fixed error below.
            JSONObject json = new JSONObject(new String(body));
            JSONObject data = json.optJSONObject("data");
            if (json.optInt("code", -1) == 0 && data != null) {
                // The account comes from the constructor, not from the reply; a data object with
                // no password key gives an empty string.
                callback.onRegistered(account, data.optString("password"));
            } else {
                callback.onError(json.optString("msg", "注册失败"));
            }
        } catch (JSONException e) {
            callback.onError("注册失败");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        // Network and HTTP failures all get the same fixed message; neither the status code nor
        // the error is passed on.
        callback.onError("注册失败，请检查网络");
    }
}
