/*
 * Turns the email bind response into screen updates and cached state. A body with code 0 shows
 * success and copies the typed email into the in-memory user info and the cached profile JSON. It
 * also flags the profile for refresh and schedules message 292 after 3100 ms. Another code shows
 * the server's msg text, while parse errors and transport failures show a failure result instead.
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

class BindEmailResponseHandler extends AsyncHttpResponseHandler {
	final ZoneBindEmailActivity bindEmailActivity;

	BindEmailResponseHandler(ZoneBindEmailActivity leBindEmailActivity) {
		
		bindEmailActivity = leBindEmailActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String lsResult = new String(responseBody);

		boolean lbFlag = true;

		Logger2.log("ZoneBindEmailActivity", "得到的内容-->" + lsResult);

		try {
			// new String never yields null, so only an empty body skips this block; lbFlag then
			// stays true and nothing is shown at all.
			if (lsResult != null && !"".equals(lsResult)) {
				JSONObject loResultJSONObject = new JSONObject(lsResult);

				int leCode = loResultJSONObject.getInt("code");
				if (leCode == 0) {
					bindEmailActivity.showResult(true, 161, "绑定成功！");

					if (PrivetixApplication.userInfo != null) {
						PrivetixApplication.userInfo.email = bindEmailActivity.emailEdit
								.getText().toString();
					}

					bindEmailActivity.handler.sendEmptyMessageDelayed(
							292,
							3100L);

					SpUtils.put(bindEmailActivity, "need_to_refresh_info", true);

					ZoneMineInfo leZoneMineInfo = ZoneMineInfo
							.getInfoFromJson(SpUtils.getString(bindEmailActivity, "sp_myinfo_json", ""));
					if (leZoneMineInfo != null) {
						leZoneMineInfo.email = bindEmailActivity.emailEdit
								.getText().toString();
						SpUtils.put(bindEmailActivity, "sp_myinfo_json", leZoneMineInfo.toString());
					}

				} else {
					bindEmailActivity.showResult(false, 0, "");
					// A missing msg key throws here, so the catch below still shows the failure
					// result after showResult(false, 0, "") has already run.
					bindEmailActivity.showMessage(loResultJSONObject.getString("msg"));
					Logger2.log("ZoneBindEmailActivity",
							"不是code   code=" + loResultJSONObject.getInt("code"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			lbFlag = false;
			Logger2.log("ZoneBindEmailActivity", " JSONException e ");
		}

		if (!lbFlag) {
			bindEmailActivity.showResult(true, 162, "绑定失败！");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		bindEmailActivity.showResult(true, 291, "绑定失败！");
	}
}
