package com.privetix.android.tools;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.privetix.android.http.PrivetixHttp;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Asks how many message-centre messages the user has not read, and the latest comment.
 */
public class MsgCountApi {

	public interface MsgCountCallback {
		/** msgCode 0 with a HashMap of "msgCount" (Integer) and "comment" (String); else the failure. */
		void onResult(int msgCode, Object msgData);
	}

	/** Refreshes MsgCenterChecker's unread count, then tells the callback (may be null). */
	public static void requestMsgCount(Context context, String bid, final MsgCountCallback callback) {
		checkMsgCount(context, bid, false, new MsgCountCallback() {
			@SuppressWarnings("unchecked")
			@Override
			public void onResult(int msgCode, Object msgData) {
				if (msgCode == 0) {
					MsgCenterChecker.setUnreadCount((Integer) ((HashMap<String, Object>) msgData).get("msgCount"));
				}
				if (callback != null) {
					callback.onResult(msgCode, msgData);
				}
			}
		});
	}

	/** sinceLastCheck counts only what came after MsgCenterChecker's last check. */
	public static void checkMsgCount(Context context, String bid, boolean sinceLastCheck, final MsgCountCallback callback) {
		String url = "http://m.videoapp.example/mobile/apps/apps.php?module=message&func=count&bid=" + bid;
		if (sinceLastCheck) {
			url += "&since=" + MsgCenterChecker.getLastCheckTime();
		}
		PrivetixHttp.getWithoutParams(context, url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				try {
					JSONObject json = new JSONObject(new String(body));
					int code = json.optInt("code", -1);
					if (code != 0) {
						callback.onResult(code, json.optString("msg"));
						return;
					}
					JSONObject data = json.optJSONObject("data");
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("msgCount", data == null ? 0 : data.optInt("msgCount"));
					map.put("comment", data == null ? "" : data.optString("comment"));
					callback.onResult(0, map);
				} catch (JSONException e) {
					callback.onResult(-1, e.toString());
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				callback.onResult(-1, String.valueOf(error));
			}
		});
	}
}
