/*
 * Handles the phone bind response for ZoneAlterBindPhone. Code 0 broadcasts
 * com.privetix.bind_phone.success, shows success and schedules message 292 after 3100 ms. It also
 * flags the profile for refresh, sets phoneChanged and writes the typed phone into the cached
 * profile JSON. Any other code shows the server msg, and JSON errors and transport failures both
 * end in the same 162 failure result.
 */
package com.privetix.android.activity;

import android.content.Intent;

import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.SpUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class BindPhoneResponseHandler extends AsyncHttpResponseHandler {
	final ZoneAlterBindPhone alterPhoneActivity ;
	BindPhoneResponseHandler(ZoneAlterBindPhone leAlterPhoneActivity) {
		
		alterPhoneActivity = leAlterPhoneActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String lsResult = new String(responseBody);

		int liFlag = 1;

		Logger2.log("ZoneAlterBindPhone", "得到的内容-->" + lsResult);

		try {
			// When the activity's isErrorResult accepts the body, this returns before any parsing,
			// so liFlag stays 1 and no failure result is added here.
			if(alterPhoneActivity.isErrorResult(lsResult)){
				return;
			}
			JSONObject loResultJSONObject = new JSONObject(lsResult);

			int leCode = loResultJSONObject.getInt("code");
			if (leCode == 0) {

				Intent leIntent = new Intent();
				leIntent.setAction("com.privetix.bind_phone.success");
				alterPhoneActivity.sendBroadcast(leIntent);

				alterPhoneActivity.showResult(true, 161, "发送成功！");
				alterPhoneActivity.handler.sendEmptyMessageDelayed(292,
						3100L);

				SpUtils.put(alterPhoneActivity, "need_to_refresh_info", true);
				alterPhoneActivity.phoneChanged = true;

				// When getInfoFromJson returns null for the cached string, the cache is left as it
				// is and only the refresh flag records the change.
				ZoneMineInfo leZoneMineInfo = ZoneMineInfo
						.getInfoFromJson(SpUtils.getString(alterPhoneActivity, "sp_myinfo_json",
								""));
				if (leZoneMineInfo != null) {
					leZoneMineInfo.phone = alterPhoneActivity.phoneEdit
							.getText().toString();
					SpUtils.put(alterPhoneActivity, "sp_myinfo_json", leZoneMineInfo.toString());

				}

			} else {
				alterPhoneActivity.showResult(false, 0, "");
				alterPhoneActivity.showMessage(loResultJSONObject.getString("msg"));
				Logger2.log("ZoneAlterBindPhone", "不是code   code="
						+ loResultJSONObject.getInt("code"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			liFlag = 0;
			Logger2.log("ZoneAlterBindPhone", " JSONException e ");
		}

		if (liFlag == 0) {
			alterPhoneActivity.showResult(true, 162, "发送失败！");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		alterPhoneActivity.showResult(true, 162, "发送失败！");
	}
}
