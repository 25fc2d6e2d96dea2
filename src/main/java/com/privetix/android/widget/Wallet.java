/*
 * Fetches the logged-in user's flower and coin counts with a signed GET request and reports them
 * through Callback.
 */
package com.privetix.android.widget;

import android.content.Context;

import com.privetix.android.http.PrivetixHttp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/** The logged-in user's flowers and coins, as the send dialogs show them. */
class Wallet {

	interface Callback {
		void onWallet(int flower, int coin);
	}

	static void load(Context context, final Callback callback) {
		String url = "http://m.platform.example/mobile/apps/apps.php?module=gift&func=wallet&atoken="
				+ PrivetixHttp.buildSignature(context);
		PrivetixHttp.getWithoutParams(context, url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				try {
					JSONObject json = new JSONObject(new String(body, "UTF-8"));
					JSONObject data = json.optJSONObject("data");
					// Only a reply whose code is 0 and that carries a data object reaches the
					// callback; missing fields are reported as 0. A failed request, another code
					// or unparseable JSON gives no call, so callers keep their earlier balance.
					if (json.optInt("code", -1) == 0 && data != null) {
						callback.onWallet(data.optInt("flower"), data.optInt("coin"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
			}
		});
	}
}
