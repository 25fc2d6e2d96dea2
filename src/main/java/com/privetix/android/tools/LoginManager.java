package com.privetix.android.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.activity.DynamicActivity;
import com.privetix.android.api.ApiClient;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.listener.LoginCallback;
import com.privetix.android.entity.LoginEvent;
import com.privetix.android.entity.UserInfo;
import com.privetix.android.helper.AppStatsHelper;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.bus.EventBus2;
import com.loopj.android.http.RequestParams;
import com.umeng.message.UmengRegistrar;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {
	private static Dialog loadingDialog;
	
	public static void login(final Context context, final String accountPara, final String password, final boolean showToast,
			 final boolean showLoadingDialog,final LoginCallback loginCallback){
		if (TextUtils.isEmpty(accountPara)) {
			Toast.makeText(context, context.getString(R.string.slidingmenu_please_input_account),
					Toast.LENGTH_SHORT).show();
		} else if (!TextUtils.isDigitsOnly(accountPara) && !UserNameValidator.isValid(accountPara)) {
			Toast.makeText(context, context.getString(R.string.slidingmenu_account_error),
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(password)) {
			Toast.makeText(context, context.getString(R.string.slidingmenu_please_input_password),
					Toast.LENGTH_SHORT).show();
		} else {
			if (showLoadingDialog) {
				loadingDialog = DialogManager.createLoadingDialog(context, context.getString(R.string.slidingmenu_logining));
				InputMethodUtils.hideSoftInput((Activity) context);
				try{
					loadingDialog.show();
				} catch (WindowManager.BadTokenException e){
					e.printStackTrace();
				} 
			}
			RequestParams loginParams = new RequestParams();
			loginParams.put("account", accountPara);
			loginParams.put("password", password);
			String registrationId = UmengRegistrar.getRegistrationId(context);
			loginParams.put("umengToken", registrationId);
			EventBus2.post(new LoginEvent(getLoginType(accountPara), "", accountPara, accountPara, 0));
			PrivetixHttp.postWithParams(context, "http://m.videoapp.example/mobile/apps/apps.php?module=login&encode=1&nodeal=1", loginParams, new LoginResponseHandler(accountPara,context,password,loginCallback,showLoadingDialog,showToast));
		}
	}

	static String getLoginType(String accountPara) {
		return TextUtils.isEmpty(accountPara) ? "account_pwd" : (AccountValidator.isEmail(accountPara) ? "email"
    			: (AccountValidator.isPhone(accountPara) ? "phone" : "pz"));
	}
	
	static void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	// Clears the stored login state; with clearCache set, the session cache is cleared and PaidashiManager logged out too.
	public static void exitLogin(Context context, boolean clearCache){
		Logger2.debug("LoginManager", "LoginManager.exitLogin-->" + clearCache);
		if (clearCache)
			clearCache(context);
		SpUtils.put(context, "login_user_info", "");
		PrivetixApplication.userInfo = null;
		
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().remove("login_account").remove("login_password").commit();
		CookieUtils.save(context, "", "");
		SpUtils.put(context, "sp_myinfo_json", "");
		SpUtils.put(context, "need_to_refresh_info", false);
		SpUtils.put(context, "last_fan_count", -1);
		SpUtils.put(context, "time_show_unsafe_hint", 0l);
		AppStatsHelper.clear(context);
		ApiClient.getInstance(context).clear();
		if (DynamicActivity.mainActivity != null){
			DynamicActivity.mainActivity.updateLoginState(false);
		}
		AccountManager.getInstance().clear();
		
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.privetix.android.action.loginexit"));
		ImManger.getInstance().logout();
		if (clearCache)
			PaidashiManager.logout();
		UserStore.clear(context);
		UserManager.getInstance().logout();
	}

	private static void clearCache(Context context) {
		SessionManager.clearCache(context);
		SessionManager.clearData(context);
	}
	public static void exitLogin(Context context){
		exitLogin(context, true);
	}
	static void saveCookies(Context context, String domain){
		SessionManager.saveCookies(context, domain, PrivetixHttp.getCookies(context));
	}
	static void saveAccountAndPassword(Context context, String account, String password){
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("login_account", account).putString("login_password", password).commit();
	}
	
	public static String getSavedAccount(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("login_account", "");
	}
	
	public static String getSavedPassword(Context context){
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("login_password", "");
	}
	
	public static interface AccountCheckCallback{
		void onError(String msg);
		void onAccountExists(String code,String bid,String msg) ;
		void onAccountNotExists(String code,String bid,String msg);
		void onFinish();
		void onRequestFailure(String error);
	}

	public static void checkAccountExists(Context context, String account, AccountCheckCallback callback) {
		if (TextUtils.isEmpty(account)){
			if (callback != null){
				callback.onError("账号为空！");
			}
			return;
		}
		JSONObject postJson = new JSONObject();
		try {
			postJson.put("email", account);
		} catch (JSONException e) {
			e.printStackTrace();
			if (callback != null){
				callback.onError("生成json字段错误！");
			}
			return;
		}
		PrivetixHttp.getWithoutParams(context, "http://www.videoapp.example/bus/urs/usercheck.php?&metadata="
				+ URLEncoder.encode(postJson.toString()),  new AccountCheckHandler(callback));
	}

	static void refreshUserInfo(Context context, UserInfo targetInfo) {
		UserStore.save(context, targetInfo);
		PaidashiManager.getInstance().setUserInfo(PrivetixApplication.userInfo);
		// The earn-coins module in this process signs in with the app's user.
		try {
			UserManager.getInstance().login(new com.privetix.android.lib.mvp.entity.UserInfo(new JSONObject(targetInfo.toString())));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
