package com.privetix.android.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.listener.LoginCallback;
import com.privetix.android.entity.LoginEvent;
import com.privetix.android.entity.UserInfo;
import com.privetix.bus.EventBus2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseHandler extends AsyncHttpResponseHandler {
	final String account;
	final Context context;
	final boolean showToast;
	final String password;
	final LoginCallback callback;
	final boolean showLoadingDialog;

	LoginResponseHandler(final String accountPara, final Context context, final String password, final LoginCallback loginCallback,boolean showLoadingDialog,boolean showToast) {
		account = accountPara;
		this.context = context;
		this.password = password;
		callback = loginCallback;
		this.showLoadingDialog = showLoadingDialog;
		this.showToast = showToast;
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		String content = new String(arg2);
		Logger2.debug("LoginManager", content);
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject jsonObject = new JSONObject(content);
				int statusCode = jsonObject.isNull("code") ? -1
						: jsonObject.getInt("code");
				if (statusCode == 0) {
					JSONObject userJSONObject = jsonObject
							.optJSONObject("user");
					String bidString = userJSONObject.optString("bid");
					HashMap<String, String> param = new HashMap<String, String>(1);
					param.put("bid", bidString);
					EventBus2.post(new LoginEvent(LoginManager.getLoginType(account), "success", account, bidString, 1));
					MobclickAgent.onEvent(context, "user_login_count", param);
					LoginManager.saveAccountAndPassword(context, account, password);
					LoginManager.saveCookies(context, ".videoapp.example");
					PrivetixApplication.userInfo = new UserInfo(userJSONObject);
					SpUtils.put(context, "login_state", 1);
					LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.privetix.android.action.loginsuccess"));
					
					MsgCountApi.requestMsgCount(context, bidString, null);
					
					LoginManager.refreshUserInfo(context, PrivetixApplication.userInfo);
					
					if (callback != null){
						callback.onLoginSuccess(PrivetixApplication.userInfo, null);
					}
					if (showLoadingDialog)
						LoginManager.dismissLoadingDialog();
					EventBus2.post(new LoginEvent(LoginManager.getLoginType(account), "success", account, bidString, 2));
					if (context instanceof Activity && showToast){
						Toast.makeText(context, context.getString(R.string.login_activity_success), Toast.LENGTH_SHORT).show();
					}
				} else {
					EventBus2.post(new LoginEvent(LoginManager.getLoginType(account), "fail", account, account, 3));
					if (showLoadingDialog) {
						LoginManager.dismissLoadingDialog();
						String toastMsg = jsonObject.isNull("msg") ? "登录失败" : jsonObject.getString("msg");
						Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
					}
					if (callback != null) {
						callback.onLoginFailed();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				EventBus2.post(new LoginEvent(LoginManager.getLoginType(account), "fail", account, account, 3));
				if (showLoadingDialog)
					LoginManager.dismissLoadingDialog();
				if (callback != null) {
					callback.onLoginFailed();
				}
			}
		} else {
			if (showLoadingDialog)
				LoginManager.dismissLoadingDialog();
			if (callback != null) {
				callback.onLoginFailed();
			}
		}
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2,
			Throwable arg3) {
		LoginManager.dismissLoadingDialog();
		EventBus2.post(new LoginEvent(LoginManager.getLoginType(account), "fail", account, account, 3));
		if (context instanceof Activity){
			Toast.makeText(context,
					context.getString(R.string.slidingmenu_login_request_fail),
					Toast.LENGTH_SHORT).show();
		}
		
		if (callback != null){
			callback.onLoginFailed();
		}
		EventBus2.post(new LoginEvent(LoginManager.getLoginType(account), "fail", account, account, 4));
	}
}
