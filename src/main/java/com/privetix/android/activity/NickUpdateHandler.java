/*
 * Handles the result of a nickname change for ZoneEditNickActivity. Code 0 shows success, copies
 * the returned nickname into the in-memory user info and the cached info JSON, and marks the info
 * for refresh. It then schedules message 292 for 3100 ms later. Code -1 shows the server msg, and
 * any other code or a parse error shows the failure result. Both callbacks clear isSubmitting at
 * the end.
 */
package com.privetix.android.activity;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.SpUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class NickUpdateHandler extends AsyncHttpResponseHandler {

	final ZoneEditNickActivity activity;

	NickUpdateHandler(ZoneEditNickActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int i, Header[] headers, byte[] bytes) {
		String str = new String(bytes);
		Logger2.log("ZoneEditNickActivity", "得到的内容-->" + str);
		// Only a code other than 0 and -1, or a JSONException, sets this to false. An empty body
		// leaves it true, so no result is shown in that case.
		boolean success = true;
		if (str != null) {
			try {
				if (!"".equals(str)) {
					JSONObject json = new JSONObject(str);
					// optString yields an empty string when "nickname" is absent. That empty value
					// is still written to userInfo and to the cache.
					if (json.getInt("code") == 0) {
						String new_nick = json.optString("nickname");
						int type = 161;
						activity.showResult(true, type, "提交成功！");
						if (PrivetixApplication.userInfo != null) {
							PrivetixApplication.userInfo.nickname = new_nick;
						}
						activity.handler.sendEmptyMessageDelayed(292, 3100);
						SpUtils.put(activity, "need_to_refresh_info", true);
						// The cache is rewritten only when getInfoFromJson returns non-null; the
						// refresh flag above is set either way.
						String SpInfo = SpUtils.getString(activity, "sp_myinfo_json", "");
						ZoneMineInfo zoneMineInfo = ZoneMineInfo.getInfoFromJson(SpInfo);
						if (zoneMineInfo != null) {
							zoneMineInfo.nickname = new_nick;
							SpUtils.put(activity, "sp_myinfo_json", zoneMineInfo.toString());
						}
					} else if (json.getInt("code") == -1) {
						activity.showResult(false, 0, "");
						activity.showMessage(json.getString("msg"));
						Logger2.log("ZoneEditNickActivity", "不是code   code=" + json.getInt("code"));
					} else {
						success = false;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Logger2.log("ZoneEditNickActivity", " JSONException e ");
				success = false;
			}
		}
		if (!success) {
			int type = 162;
			activity.showResult(true, type, "提交失败！");
		}
		activity.isSubmitting = false;
	}

	@Override
	public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
		// onFailure passes 291 where a bad response passes 162, with the same text.
		int type = 291;
		activity.showResult(true, type, "提交失败！");
		activity.isSubmitting = false;
	}
}
