/*
 * Applies the server's answer to a gender change. On code 0 it shows success and stores the chosen
 * gender twice: in the in-memory user info as a string and in the cached profile JSON as is. It
 * also flags the profile for refresh and schedules message 292 after 3100 ms. Other codes, parse
 * errors and transport failures show a failure result without the server msg.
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

class EditGenderResponseHandler extends AsyncHttpResponseHandler {
	final ZoneEditGenderActivity editGenderActivity;
	EditGenderResponseHandler(ZoneEditGenderActivity leEditGenderActivity) {
		
		editGenderActivity = leEditGenderActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		String lsResult = new String(responseBody);

		boolean lbFlag = true;

		Logger2.log("ZoneEditGenderActivity", "得到的内容-->" + lsResult);

		try {
			// Only an empty body skips this block, and then lbFlag stays true, so the user sees no
			// result.
			if (lsResult != null && !"".equals(lsResult)) {

				JSONObject loResultJSONObject = new JSONObject(lsResult);

				int leCode = loResultJSONObject.getInt("code");
				if (leCode == 0) {
					editGenderActivity.showResult(true, 161, "提交成功！");

					if (PrivetixApplication.userInfo != null) {
						// Appending "" turns the gender value into the String that userInfo.gender
						// holds; the cached profile below takes the value unchanged.
						PrivetixApplication.userInfo.gender = editGenderActivity.gender + "";
					}
					SpUtils.put(editGenderActivity, "need_to_refresh_info", true);

					editGenderActivity.handler
							.sendEmptyMessageDelayed(292,
									3100L);

					ZoneMineInfo leZoneMineInfo = ZoneMineInfo
							.getInfoFromJson(SpUtils.getString(editGenderActivity, "sp_myinfo_json", ""));
					if (leZoneMineInfo != null) {
						leZoneMineInfo.gender = editGenderActivity.gender;
						SpUtils.put(editGenderActivity, "sp_myinfo_json", leZoneMineInfo.toString());
					}

				} else {
					editGenderActivity.showResult(true, 291, "提交失败！");
					Logger2.log("ZoneEditGenderActivity",
							"不是code   code=" + loResultJSONObject.getInt("code"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			lbFlag = false;
			Logger2.log("ZoneEditGenderActivity", " JSONException e ");
		}

		if (!lbFlag) {
			editGenderActivity.showResult(true, 162, "提交失败！");
		}

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		editGenderActivity.showResult(true, 291, "提交失败！");
	}
}
