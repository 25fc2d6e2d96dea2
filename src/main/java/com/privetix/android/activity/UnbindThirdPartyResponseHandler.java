/*
 * Applies the result of an unbind request for the platform word given at construction. On code 0
 * it shows success and flags the profile for refresh. It then clears the matching bind flag in
 * both the cached profile JSON and the activity's mineInfo, and calls refreshBindViews. A non-zero
 * code shows the server msg, while parse errors and transport failures show errorMessage.
 */
package com.privetix.android.activity;

import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.SpUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UnbindThirdPartyResponseHandler extends AsyncHttpResponseHandler {
	final ZoneEditMyInfoActivity myInfoActivity;
	/**
	 * Compared with equals against "weibo", "qq" and "weChat", so it must be non-null; any other
	 * word clears no flag, though success is still shown.
	 */
	final String thirdPartyType;
	UnbindThirdPartyResponseHandler(
			ZoneEditMyInfoActivity leEditMyInfoActivity, String letType) {
		
		myInfoActivity = leEditMyInfoActivity;
		thirdPartyType = letType;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String lsResult = new String(responseBody);

		boolean lbFlag = true;

		Logger2.log("ZoneEditMyInfoActivity", "得到的内容-->" + lsResult);

		try {
			if (lsResult != null && !"".equals(lsResult)) {
				JSONObject loResultJSONObject = new JSONObject(lsResult);

				int leCode = loResultJSONObject.getInt("code");
				if (leCode == 0) {
					myInfoActivity.showResult(true, 161, "取消绑定成功");

					SpUtils.put(myInfoActivity, "need_to_refresh_info", true);

					ZoneMineInfo leZoneMineInfo = ZoneMineInfo
							.getInfoFromJson(SpUtils.getString(myInfoActivity,
									"sp_myinfo_json", ""));
					if (leZoneMineInfo != null) {
						if (thirdPartyType.equals("weibo")) {
							leZoneMineInfo.bindWeibo = false;
						} else if (thirdPartyType.equals("qq")) {
							leZoneMineInfo.bindQQ = false;
						} else if (thirdPartyType.equals("weChat")) {
							leZoneMineInfo.bindWeChat = false;
						}

						SpUtils.put(myInfoActivity, "sp_myinfo_json", leZoneMineInfo.toString());
					}
					// mineInfo must be non-null here. This in-memory update runs whether or not
					// the cached JSON parsed, and refreshBindViews is called after it.
					if (thirdPartyType.equals("weibo")) {
						myInfoActivity.mineInfo.bindWeibo = false;
					} else if (thirdPartyType.equals("qq")) {
						myInfoActivity.mineInfo.bindQQ = false;
					} else if (thirdPartyType.equals("weChat")) {
						myInfoActivity.mineInfo.bindWeChat = false;
					}

					myInfoActivity.refreshBindViews();

				} else {
					myInfoActivity.showResult(true, 291,
							loResultJSONObject.getString("msg"));
					Logger2.log("ZoneEditMyInfoActivity",
							"不是code   code=" + loResultJSONObject.getInt("code"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			lbFlag = false;
			Logger2.log("ZoneEditMyInfoActivity",
					" JSONException e ");
		}

		if (!lbFlag) {
			myInfoActivity.showResult(true, 291, myInfoActivity.errorMessage);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		myInfoActivity.showResult(true, 291, myInfoActivity.errorMessage);
		// Only this failure path clears isLoading; onSuccess leaves it unchanged.
		myInfoActivity.isLoading = false;
	}
}
