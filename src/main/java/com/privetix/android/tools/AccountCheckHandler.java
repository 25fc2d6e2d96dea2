package com.privetix.android.tools;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class AccountCheckHandler extends AsyncHttpResponseHandler {
	final LoginManager.AccountCheckCallback callback;

	AccountCheckHandler(final LoginManager.AccountCheckCallback callbackPara) {
		callback = callbackPara;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (callback != null)
			callback.onFinish();
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		String content = new String(arg2);
		Logger2.debug("LoginManager", "checkAccExist content == " + content);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(content);
			Logger2.debug("LoginManager", "checkAccExist json == " + jsonObject);
			String msgCode = jsonObject.optString("code");
			String accountExt = jsonObject.optString("bid", "");
			String msgInfo = jsonObject.optString("msg", "");
			if (("6002").equals(msgCode)) {
				if (callback != null)
					callback.onAccountExists(msgCode, accountExt, msgInfo);
			}else{if (callback != null)
				callback.onAccountNotExists(msgCode, accountExt, msgInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null)
				callback.onError("json 解析异常--->" + content);
		}
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2,
			Throwable arg3) {
		if (callback != null)
			callback.onRequestFailure(arg3.toString());
	}
}
