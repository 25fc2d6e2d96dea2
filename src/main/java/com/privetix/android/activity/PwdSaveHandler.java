/*
 * Handles the response to a password save for ZoneEditPwdActivity, holding the new password until
 * the server answers. On code 0 it shows success, stores a digest under the user's bid, marks the
 * info for refresh and sets resetPassword in the cached info JSON. It then posts message 292 after
 * 3100 ms. Any other code shows the server msg, and a parse error or a network failure shows the
 * failure result.
 */
package com.privetix.android.activity;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.tools.DigestUtil;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.SpUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PwdSaveHandler extends AsyncHttpResponseHandler {

	final String password;
	final ZoneEditPwdActivity activity;

	PwdSaveHandler(ZoneEditPwdActivity activity, String password) {
		this.activity = activity;
		this.password = password;
	}

	@Override
	public void onSuccess(int i, Header[] headers, byte[] bytes) {
		String str = new String(bytes);
		Logger2.log("ZoneEditPwdActivity", "得到的内容-->" + str);

		// Becomes true only once the whole try body finishes, so any JSONException, even one after
		// a result was shown, leads to the failure result. An empty body counts as success and
		// shows nothing.
		boolean success = false;
		try {
			if (!activity.isEmpty(str)) {
				JSONObject json = new JSONObject(str);
				if (json.getInt("code") == 0) {
					int type = 161;
					activity.showResult(true, type, "保存成功！");
					// Stores the digest of the password's default-charset bytes, not the password
					// itself. userInfo must be non-null here.
					ZoneEditPwdActivity.savePassword(activity, PrivetixApplication.userInfo.bid, DigestUtil.digest(password.getBytes()));
					SpUtils.put(activity, "need_to_refresh_info", true);
					String SpInfo = SpUtils.getString(activity, "sp_myinfo_json", "");
					ZoneMineInfo zoneMineInfo = ZoneMineInfo.getInfoFromJson(SpInfo);
					if (zoneMineInfo != null) {
						zoneMineInfo.resetPassword = true;
						SpUtils.put(activity, "sp_myinfo_json", zoneMineInfo.toString());
					}
					activity.handler.sendEmptyMessageDelayed(292, 3100);
				} else {
					activity.showResult(false, 0, "");
					// When msg is missing, getString throws after showResult(false, ...) has
					// already run, so the catch then shows the 162 failure result.
					activity.showMessage(json.getString("msg"));
					Logger2.log("ZoneEditPwdActivity", "不是code   code=" + json.getInt("code"));
				}
			}
			success = true;
		} catch (JSONException e) {
			e.printStackTrace();
			Logger2.log("ZoneEditPwdActivity", " JSONException e ");
		}
		if (!success) {
			int type = 162;
			activity.showResult(true, type, "保存失败！");
		}
	}

	@Override
	public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
		int type = 162;
		activity.showResult(true, type, "保存失败！");
	}

}
