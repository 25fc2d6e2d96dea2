/*
 * Drives QQ login against the video site. prepareLogin requests the login-check endpoint,
 * fetchAccountInfo sends the QQ token and openid to the account callback endpoint, and
 * deleteQqOauth clears the QQ authorization through the social login service. Each hands the
 * outcome to a handler or listener object that is given this manager.
 */
package com.privetix.android.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.LoginEvent;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.listener.LoginStateListener;
import com.privetix.bus.EventBus2;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

public class QqLoginManager extends LoginManagerBase{

	int loginState = 0;
    final String tag = "QQLoginManager";

	protected String platform = "qq";
	public LoginStateListener loginListener;

	String loginUrl;

	/**
	 * 获取qq登录用户信息
	 */
	public void fetchAccountInfo(final Activity context,String qqToken,String openId,Dialog dw){
		// The app id comes from resources; the openid and token are appended as given, without URL
		// encoding.
		loginUrl = "https://m.videosite.example/mobile/apps/apps.php?module=qq&func=appCallback&appId=" + context.getString(R.string.qq_app_id)+"&openid="+openId+"&access_token="+qqToken;
		Logger2.log("QQLoginManager", "getAccountInfo");
		// The dialog is shown only for a live activity. A BadTokenException, thrown when the
		// window is no longer valid, is printed, and the request still goes out.
		if (!context.isFinishing()) {
            try {
                dw.show();
            } catch (WindowManager.BadTokenException badTokenException) {
                badTokenException.printStackTrace();
            }
        }
    	// A QQ login event with empty fields is posted before the request starts.
    	EventBus2.post(new LoginEvent("qq", "","","",0));

    	PrivetixHttp.getWithParams(context,loginUrl,null,new AccountInfoResponseHandler(this, context));
	}

	@Override
	public void setLoginListener(LoginStateListener listener) {
		loginListener = listener;
	}

	public void setLoginState(int state){
		loginState =state;
	}

	public void deleteQqOauth(final Activity context, final Dialog dw) {

		UMSocialService mController = PrivetixApplication
				.getLoginService(context);

		mController.deleteOauth(context, SHARE_MEDIA.QQ,
				new QqOauthDeleteListener(this, mController, context, dw));
	}
	
	public void prepareLogin(final Activity context,final Dialog dw) {
		
		String checkUrl = "http://m.videosite.example/mobile/apps/apps.php?module=qq&func=appLogin&appId=" + context.getString(R.string.qq_app_id);
		Logger2.log("QQLoginManager", "beforeLogin: url == "+checkUrl );
		
	    PrivetixHttp.getWithParams(context,checkUrl,null,new LoginCheckResponseHandler(this, context, dw));

	}
	
}
