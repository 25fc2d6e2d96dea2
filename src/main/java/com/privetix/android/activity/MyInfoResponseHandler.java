/*
 * Loads the profile shown on the edit screen. It first ends any pull-to-refresh. On code 0 it
 * caches the raw body, parses it into mineInfo, starts the avatar load and calls showMyInfo. A
 * non-zero code, a parse error or a transport failure shows the activity's errorMessage, and
 * isLoading is cleared at the end of both callbacks.
 */
package com.privetix.android.activity;

import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.tools.image.ImageLoader;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class MyInfoResponseHandler extends AsyncHttpResponseHandler {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoResponseHandler(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		myInfoActivity = leEditMyInfoActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String lsResult = new String(responseBody);

		// Runs before parsing so the refresh indicator stops even when the body is empty or cannot
		// be parsed.
		if (myInfoActivity.isRefreshing) {
			myInfoActivity.refreshScrollView.onRefreshComplete();
			myInfoActivity.isRefreshing = false;
		}

		boolean lbFlag = true;

		Logger2.log("ZoneEditMyInfoActivity", "得到的内容-->" + lsResult);
		try {
			if (lsResult != null && !"".equals(lsResult)) {
				JSONObject loResultJSONObject = new JSONObject(lsResult);

				int leCode = loResultJSONObject.getInt("code");
				if (leCode == 0) {
					// The raw body is cached before parsing, so a body that getInfoFromJson
					// rejects still replaces the cached profile JSON.
					SpUtils.put(myInfoActivity, "sp_myinfo_json", lsResult);

					myInfoActivity.showResult(false, 0, null);

					// mineInfo is overwritten with the result, so a failed parse leaves it null
					// rather than keeping the earlier profile.
					myInfoActivity.mineInfo = ZoneMineInfo
							.getInfoFromJson(lsResult);
					if (myInfoActivity.mineInfo == null) {
						Logger2.log("ZoneEditMyInfoActivity",
								"(cMineInfo == null) {// Json解析报错");
						lbFlag = false;
					} else {
						ImageLoader
								.create(myInfoActivity, myInfoActivity.mineInfo.userPic,
										myInfoActivity.mineInfo.bid).load(
												myInfoActivity);
						myInfoActivity.infoLoaded = true;
						myInfoActivity.showMyInfo();
					}

				} else {
					Logger2.log("ZoneEditMyInfoActivity",
							"不是code   code=" + loResultJSONObject.getInt("code"));
					lbFlag = false;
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

		myInfoActivity.isLoading = false;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		if (myInfoActivity.isRefreshing) {
			myInfoActivity.refreshScrollView.onRefreshComplete();
			myInfoActivity.isRefreshing = false;
		}

		myInfoActivity.showResult(true, 291, myInfoActivity.errorMessage);
		myInfoActivity.isLoading = false;
	}
}
