/*
 * Turns the account server's reply to a third-party sign-in into the app's session, or into a
 * failure. Both outcomes go through the shared manager: setLoginState gets 1 on success and 2 on
 * failure, and LoginEvents go out on EventBus2 (kinds 1 and 2 on success, 3 on failure). onFinish,
 * which the HTTP library runs after either callback, closes the login dialog when the context is a
 * LoginActivity.
 */
package com.privetix.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.LoginEvent;
import com.privetix.android.entity.UserInfo;
import com.privetix.bus.EventBus2;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the QQ appCallback: code 0 carries the site's user, which becomes the session (cookies
 * saved, "LOGIN_VIA_QQ" set so the next start restores it).
 */
class AccountInfoResponseHandler extends AsyncHttpResponseHandler {
	final QqLoginManager manager;
	final Activity context;

	AccountInfoResponseHandler(QqLoginManager manager, Activity context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		// Decoded with the platform's default charset.
		String content = new String(body);
		Logger2.log(manager.tag, "appCallback --> " + content);
		try {
			JSONObject json = new JSONObject(content);
			JSONObject user = json.optJSONObject("user");
			// Both conditions must hold. A missing code reads as -1, and a code 0 without a user
			// object counts as a failure.
			if (json.optInt("code", -1) == 0 && user != null) {
				// As after a password login: the account signed in before (a switch) goes first.
				EventBus2.post(new LoginEvent(manager.platform, "success", user.optString("bid"), user.optString("bid"), 1));
				// Must come before refreshUserInfo and the second event, which both read this
				// global user.
				PrivetixApplication.userInfo = new UserInfo(user);
				LoginManager.saveCookies(context, ".videoapp.example");
				PreferenceUtils.commitBoolean(context, context.getPackageName(), "LOGIN_VIA_QQ", true);
				LoginManager.refreshUserInfo(context, PrivetixApplication.userInfo);
				// The state 1 set here is paired with the 2 that fail() sets.
				manager.setLoginState(1);
				EventBus2.post(new LoginEvent(manager.platform, "success", PrivetixApplication.userInfo.bid, PrivetixApplication.userInfo.bid, 2));
				LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.privetix.android.action.loginsuccess"));
				Toast.makeText(context, context.getString(R.string.login_activity_success), Toast.LENGTH_SHORT).show();
			} else {
				// Shows the server's msg when present, otherwise a fixed fallback text.
				fail(json.optString("msg", "登录失败"));
			}
		} catch (JSONException e) {
			// A body that is not JSON takes the same failure path as a non-zero code.
			fail("登录失败");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		// Network or HTTP-status errors; only the fixed failure text is shown.
		fail(context.getString(R.string.slidingmenu_login_request_fail));
	}

	/**
	 * Shared failure path: state 2, a fail event with empty ids, then a toast with the given
	 * message.
	 */
	private void fail(String message) {
		manager.setLoginState(2);
		EventBus2.post(new LoginEvent(manager.platform, "fail", "", "", 3));
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		// Other contexts have no dialog to dismiss.
		if (context instanceof LoginActivity) {
			((LoginActivity) context).dismissQqDialog();
		}
	}
}
