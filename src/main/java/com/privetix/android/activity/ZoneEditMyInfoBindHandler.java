/*
 * Handles the response to a binding request from ZoneEditMyInfoActivity for one bindType. Code 0
 * shows success, sets the matching bind flag in both the cached info JSON and activity.mineInfo,
 * marks the info for refresh and redraws the bind views. Code 6002 replaces actionDialog with one
 * showing the server msg, and other codes show the msg as an error result. A parse error or a
 * network failure shows networkErrorMsg.
 */
package com.privetix.android.activity;

import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.tools.DensityUtils;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.widget.ActionDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ZoneEditMyInfoBindHandler extends AsyncHttpResponseHandler {

	final ZoneEditMyInfoActivity activity;
	/**
	 * Compared with equals against "weibo", "qqSDK" and "weChat". Any other value sets no flag,
	 * though the cache is still rewritten and the views are still refreshed.
	 */
	final String bindType;

	ZoneEditMyInfoBindHandler(ZoneEditMyInfoActivity activity,
			String bindType) {
		this.activity = activity;
		this.bindType = bindType;
	}

	@Override
	public void onSuccess(int i, Header[] headers, byte[] bytes) {
		String str = new String(bytes);
		Logger2.log("ZoneEditMyInfoActivity", "得到的内容-->" + str);
		boolean success = true;
		if (str != null) {
			try {
				if (!"".equals(str)) {
					JSONObject json = new JSONObject(str);
					if (json.getInt("code") == 0) {
						int type = 161;
						activity.showResult(true, type, "绑定成功");

						SpUtils.put(activity, "need_to_refresh_info", true);
						String SpInfo = SpUtils.getString(activity, "sp_myinfo_json", "");
						ZoneMineInfo zoneMineInfo = ZoneMineInfo.getInfoFromJson(SpInfo);
						if (zoneMineInfo != null) {
							if (bindType.equals("weibo"))
								zoneMineInfo.bindWeibo = true;
							else if (bindType.equals("qqSDK"))
								zoneMineInfo.bindQQ = true;
							else if (bindType.equals("weChat"))
								zoneMineInfo.bindWeChat = true;
							SpUtils.put(activity, "sp_myinfo_json", zoneMineInfo.toString());
						}
						// activity.mineInfo must be non-null whenever bindType is one of the three
						// values. It is updated separately from the cached copy, which may be
						// absent.
						if (bindType.equals("weibo"))
							activity.mineInfo.bindWeibo = true;
						else if (bindType.equals("qqSDK"))
							activity.mineInfo.bindQQ = true;
						else if (bindType.equals("weChat"))
							activity.mineInfo.bindWeChat = true;
						activity.refreshBindViews();
					} else if (json.getInt("code") == 6002) {
						// showResult is called with false before the dialog opens. Any open dialog
						// is cancelled before actionDialog is replaced, so it is not left on
						// screen with nothing pointing to it.
						activity.showResult(false, 0, "");
						if (activity.actionDialog != null && activity.actionDialog.isShowing())
							activity.actionDialog.cancel();
						activity.actionDialog = new ActionDialog(activity);
						activity.actionDialog.setContent(null,
								json.getString("msg"),
								null,
								"我知道了",
								0,
								DensityUtils.dip2px(activity, 30),
								DensityUtils.dip2px(activity, 20),
								DensityUtils.dip2px(activity, 20),
								DensityUtils.dip2px(activity, 20));

						activity.actionDialog.setActionListener(new BindDialogListener(this));
						activity.actionDialog.show();
					} else {
						activity.showResult(true, 291, json.getString("msg"));
						Logger2.log("ZoneEditMyInfoActivity", "不是code   code=" + json.getInt("code"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				success = false;
				Logger2.log("ZoneEditMyInfoActivity", " JSONException e ");
			}
		}
		// success turns false only on a JSONException. Code paths that already showed a result
		// leave it true, so the network error text is not shown as well.
		if (!success)
			activity.showResult(true, 291, activity.networkErrorMsg);
	}

	@Override
	public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
		// Clears isBinding after a transport failure, once the network error result is shown.
		activity.showResult(true, 291, activity.networkErrorMsg);
		activity.isBinding = false;
	}
}
