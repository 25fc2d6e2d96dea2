/*
 * Handles a response that gates ZoneEditNickActivity.submitNickname, which runs only when the
 * server answers with code 0. A network failure shows a fixed message instead.
 */
package com.privetix.android.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import com.privetix.android.tools.Logger2;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class NickSubmitHandler extends AsyncHttpResponseHandler {

	final ZoneEditNickActivity activity;

	NickSubmitHandler(ZoneEditNickActivity activity) {
		this.activity = activity;
	}

	/**
	 * Code 0 goes on to submitNickname(), and any other code passes the server msg to showMessage.
	 * An empty body or bad JSON is only logged.
	 */
	@Override
	public void onSuccess(int i, Header[] headers, byte[] bytes) {
		String str = new String(bytes);
		Logger2.log("ZoneEditNickActivity", "得到的内容-->" + str);
		if (str != null) {
			try {
				if (!"".equals(str)) {
					JSONObject json = new JSONObject(str);
					
					if(json.getInt("code")==0){
						activity.submitNickname();
					}else{
						activity.showMessage(json.getString("msg"));
						Logger2.log("ZoneEditNickActivity", "不是code   code=" + json.getInt("code"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Logger2.log("ZoneEditNickActivity", " JSONException e ");
			}
		}
	
	}

	@Override
	public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
		// A transport failure always reaches the user through showMessage with a fixed text, and
		// the status code is only logged.
		Logger2.log("ZoneEditNickActivity", "onFailure statusCode=" + i);
		activity.showMessage("网络异常，请稍后重试");
	}
}
