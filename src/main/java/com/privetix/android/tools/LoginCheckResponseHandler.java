/*
 * Handles the HTTP reply of the login check for the given manager and passes its activity and
 * dialog on unchanged. A code of 0 continues with manager.deleteQqOauth. Any other code, a body
 * that is not JSON, or a failed request sets login state 2 and shows a toast.
 */
package com.privetix.android.tools;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.privetix.android.R;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the QQ appLogin check: code 0 lets the QQ authorization start.
 */
class LoginCheckResponseHandler extends AsyncHttpResponseHandler {
	final QqLoginManager manager;
	final Activity context;
	final Dialog dialog;

	LoginCheckResponseHandler(QqLoginManager manager, Activity context, Dialog dialog) {
		this.manager = manager;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		// The body is decoded with the platform's default charset.
		String content = new String(body);
		Logger2.log(manager.tag, "appLogin --> " + content);
		try {
			JSONObject json = new JSONObject(content);
			// A missing or non-numeric code reads as -1, so it takes the failure branch.
			if (json.optInt("code", -1) == 0) {
				manager.deleteQqOauth(context, dialog);
			} else {
				manager.setLoginState(2);
				Toast.makeText(context, json.optString("msg", "登录失败"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// Malformed JSON reuses the network-failure path, so the user sees the generic
			// request-failed toast.
			onFailure(statusCode, headers, body, e);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		manager.setLoginState(2);
		Toast.makeText(context, context.getString(R.string.slidingmenu_login_request_fail), Toast.LENGTH_SHORT).show();
	}
}
