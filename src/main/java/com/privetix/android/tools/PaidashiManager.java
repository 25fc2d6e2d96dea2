/*
 * Links the Paidashi SDK to the app's own screens. init sends the SDK an options bundle and
 * registers one listener object per SDK callback, each holding this manager, and those listeners
 * call back into it to open login, the personal zone, share screens and the launcher. saveAndLogin
 * stores the SDK's token and type, then either notifies the SDK at once through setUserInfo or
 * opens LoginActivity with a pending action. setUserInfo is also the call to make after the user
 * logs in. onAppExit destroys the SDK, unregisters the share receiver and clears application,
 * after which listeners that check it do nothing.
 */
package com.privetix.android.tools;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.privetix.android.activity.LoginActivity;
import com.privetix.android.activity.PaidashiShareActivity;
import com.privetix.android.activity.ZonePersonalZoneActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.UserInfo;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.widget.OptionDialog;
import com.privetix.paidashisdk.PaidashiSdk;
import com.privetix.protocol.paidashi.data.LoginData;
import com.privetix.protocol.paidashi.data.ShareData;
import com.privetix.protocol.paidashi.event.HomeWatchEvent;
import com.privetix.protocol.paidashi.event.ScreenRecorderEvent;
import com.privetix.protocols.data.BusCookie;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder that connects the Paidashi SDK callbacks to this app's screens. init must
 * run before any callback can act, and onAppExit clears the instance.
 */
public class PaidashiManager {
	/**
	 * Set lazily by getInstance and cleared by onAppExit; registerHomeListener reads it directly.
	 */
	private static PaidashiManager instance = null;
	/**
	 * Creates the instance on first call. After onAppExit the next call returns a fresh instance
	 * that has not been through init.
	 */
	public static PaidashiManager getInstance(){
		if(instance==null)
			instance = new PaidashiManager();
		
		return instance;
	}

	private BroadcastReceiver shareReceiver;
	/**
	 * Token and type from the SDK's last login request, sent back with every notifyLogin; both are
	 * empty strings until saveAndLogin runs.
	 */
	private String sessionToken = "";
	private String loginType = "";
	// The app itself until init runs: a login can come first (from the earn-coins module's own entry).
	Application application = PrivetixApplication.getInstance();

	private static int STATE_IDLE = -1;
	private static int STATE_READY = 1;
	private static int STATE_LOGGED_IN = 2;
	private static int currentState = STATE_IDLE;

	/**
	 * -1 means nothing is waiting. openLoginActivity stores 218 or 219 here, and setUserInfo
	 * acts only on 219.
	 */
	private int pendingAction = -1; //异步操作
	
	/**
	 * Each instance builds its own listener, but only the singleton's is ever handed to the SDK,
	 * through registerHomeListener.
	 */
	private PaidashiSdk.HomeListener homeListener = new HomeKeyListener(this);
	
	public void setUserInfo(UserInfo ui){
		// 登录成功后执行异步事件
		if(pendingAction==219){
			// Cleared before the zone opens, so a later setUserInfo call does not open it again.
			pendingAction=-1;

			// If onAppExit has already cleared application, the pending action is dropped without
			// opening anything.
			if(application!=null){
				openPersonalZone(application, ui.bid);
			}
		}

		Logger2.log("Paidashi", "通知登录成功" + ui.nickname);
		LoginData pdsLoginData = new LoginData();
		pdsLoginData.isLogin = true;
		pdsLoginData.bid = ui.bid;
		pdsLoginData.email = ui.email;
		pdsLoginData.thumbFileName = ui.thumbFileName;
		pdsLoginData.nickname = ui.nickname;

		// Each Apache cookie from PrivetixHttp is wrapped as a BusCookie. A null or empty cookie
		// list leaves the array null, not empty.
		List<org.apache.http.cookie.Cookie> cookies = PrivetixHttp.getCookies(application);
		BusCookie[] toms = null;
		if (cookies != null && cookies.size() > 0) {
			toms = new BusCookie[cookies.size()];
			for (int i = 0; i < cookies.size(); i++) {
				toms[i] = new BusCookie(cookies.get(i));
			}
		}
		pdsLoginData.cookies = toms;

		pdsLoginData.loginType = loginType;
		pdsLoginData.sessionToken = sessionToken;
		
		// Sent on every call, whether or not an action was pending.
		PaidashiSdk.notifyLogin(application,sessionToken,loginType,pdsLoginData);
	}
	
	/**
	 * Only the application field falls back to PrivetixApplication. The SDK calls and listeners below
	 * receive context exactly as passed.
	 */
	public void init(Application context){
		// Replaces the value set at construction; a null argument keeps PrivetixApplication's
		// instance.
		application = context;
		if (application == null){
			application  = PrivetixApplication.getInstance();
		}
		
		//设置通用窗口接口参数
		Bundle bundle = buildDefaultBundle();

		// The init listener is registered before PaidashiSdk.init is called.
		PaidashiSdk.setInitListener(new PaidashiInitListener(this,context));
		
		//设置拍大师模块的上下文,共享与登录、初始化需要的参数
		PaidashiSdk.init(context,bundle,new ShareStartListener(this),new ShareWithDataListener(this));
		
		registerShareListener();
		// Static: it registers the singleton's homeListener, and nothing at all if getInstance has
		// not been called.
		registerHomeListener();
		
		registerStatisticsListener();
		
		registerWorkListener(context);
		
		//注册接收拍大师的分享广播
		registerShareReceiver();

		//注册视频播放回调
		PaidashiSdk.videoPlayListener = new VideoStartListener(this);
	}
	
	private void registerShareReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.privetix.android.action.shareapp");
		
		shareReceiver = new ShareAppReceiver(this);
		
		// unregisterShareReceiver unregisters through the same field, so application must still
		// point at this object when it runs.
		application.registerReceiver(shareReceiver, intentFilter);
	}
	
	private void unregisterShareReceiver(){
		if(shareReceiver!=null && application!=null){
			application.unregisterReceiver(shareReceiver);
			// Cleared so that a second call does nothing instead of unregistering twice.
			shareReceiver = null;
		}
	}

	/**
	 * Called by ShareAppReceiver; after release it does nothing.
	 */
	final void handleShareBroadcast() {
		if (application != null) {
			openQuickShare(application);
		}
	}

	private void registerShareListener() {
		PaidashiSdk.setPersonalZoneListener(new LoginRequestListener(this));
	}

	/**
	 * Public, so it can be called again with another context; each call replaces the SDK's work
	 * listener.
	 */
	public void registerWorkListener(Context context) {
		PaidashiSdk.workListener = new PaidashiWorkListener(this,context);
	}

	/**
	 * 注册home监听
	 */
	public static void registerHomeListener(){
		if(instance!=null)
			PaidashiSdk.setHomeListener(instance.homeListener);
	}

	/**
	 * Only tells the SDK; sessionToken, loginType and pendingAction are left as they are.
	 */
	public static void logout() {
		PaidashiSdk.logout();
	}


	/**
	 * The token and type are stored first so they go out with this login or with a later
	 * setUserInfo. Action 218 is not handled by setUserInfo itself.
	 */
	void saveAndLogin(Context context, String sessionId, String type) {
		sessionToken = sessionId;
		loginType = type;

		if (PrivetixApplication.userInfo != null)
			setUserInfo(PrivetixApplication.userInfo);
		else
			openLoginActivity(context, 218);
	}

	void openPersonalZone(Context context, String bid) {
		Intent mIntent = new Intent(context, ZonePersonalZoneActivity.class);
		// A new task is required because callers pass the application context.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.putExtra("bid_from_others", bid);
		context.startActivity(mIntent);
	}

	void openLoginActivity(Context context, int action) {
		pendingAction = action;

		Intent mIntent = new Intent(context, LoginActivity.class);
		// An activity context starts the screen in its own task; any other context needs
		// FLAG_ACTIVITY_NEW_TASK, or the start fails.
		if(!(context instanceof Activity)) {
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(mIntent);
	}

	void openShareActivity(Context context, String type, String sessionToken, ShareData shareData) {
		Intent mIntent = new Intent(context, PaidashiShareActivity.class);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.putExtra("type", type);
		mIntent.putExtra("sessionToken", sessionToken);
		mIntent.putExtra("shareData", shareData);
		// shareType 1 carries the SDK's share data; openQuickShare sends 2 with no data.
		mIntent.putExtra("shareType", 1);
		context.startActivity(mIntent);
	}

	private void openQuickShare(Context context) {
		Intent mIntent = new Intent(context, PaidashiShareActivity.class);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.putExtra("shareType", 2);
		context.startActivity(mIntent);
	}

	/**
	 * Hides all SDK recorder windows first, then sends a HomeWatchEvent with "start".
	 */
	public static void onAppForeground(Application context) {
		PaidashiSdk.sendEvent(context, new ScreenRecorderEvent(ScreenRecorderEvent.HIDE_ALL));
		PaidashiSdk.sendEvent(context, new HomeWatchEvent("start"));
	}

	private void registerStatisticsListener(){
		PaidashiSdk.setStatisticsListener(new StatisticsEventListener(this));
	}

	public static void sendBundleValue(Application context,String key,Object value,PaidashiSdk.PaidashBoolCallback callback){
		Bundle bd = new Bundle();
		// Only Boolean and Integer values are stored. Any other value, or null, still sends an
		// empty bundle under the key.
		if(value instanceof Boolean) {
			bd.putBoolean(key, (Boolean) value);
		}else if(value instanceof Integer){
			bd.putInt(key,(Integer)value);
		}
		PaidashiSdk.sendValue(context,key,bd,callback);
	}

	public static void requestWinPermission(Application context){
		// The result is discarded by EmptyCallback.
		PaidashiSdk.request(context, "win_permission",new EmptyCallback());
	}
	
	private Bundle buildDefaultBundle(){
		Bundle bundle = new Bundle();
		// External login, external share and preload are all switched on. The SDK answers them
		// through the listeners that init registers.
		bundle.putBoolean("paidashisdk.outlogin", true);
		bundle.putBoolean("paidashisdk.outshare", true);
		bundle.putBoolean("paidashisdk.preload", true);

		return bundle;
	}
	
	public void requestSettings(Application context,PaidashiSdk.PaidashResultCallback callback){
		PaidashiSdk.query(context, "settings_all", callback);
	}
	
	private void release(){
		// Must run before application is cleared, because unregistering goes through it.
		unregisterShareReceiver();
		
		application = null;
	}

	public static void onAppExit(Application context) {
		// The SDK is destroyed even when no instance exists.
		PaidashiSdk.destroy(context);
		
		if(instance!=null){
			instance.release();
			instance = null;
		}
	}

	public static void showQualityDialog(Activity activity, int currentQuality, int titleStyle, int msgStyle, OptionDialog.OnOptionSelectedListener onOptionSelectedListener) {
		List<OptionDialog.OptionItem> optionItems = new ArrayList<OptionDialog.OptionItem>();

		OptionDialog.OptionItem superItem = new OptionDialog.OptionItem();
		OptionDialog.OptionItem highItem = new OptionDialog.OptionItem();
		OptionDialog.OptionItem standardItem = new OptionDialog.OptionItem();
		OptionDialog.OptionItem smoothItem = new OptionDialog.OptionItem();

		superItem.name = "超清";
		superItem.value = 4;
		highItem.name = "高清";
		highItem.value = 3;
		standardItem.name = "标清";
		standardItem.value = 2;
		smoothItem.name = "流畅";
		smoothItem.value = 1;

		optionItems.add(superItem);
		optionItems.add(highItem);
		optionItems.add(standardItem);
		optionItems.add(smoothItem);

		OptionDialog qualityDialog = new OptionDialog(activity, optionItems);
		qualityDialog.setTitle("清晰度设置");
		qualityDialog.setMessage("越高清晰度对设备性能要求越高");
		qualityDialog.setTitleStyle(titleStyle);
		qualityDialog.setMessageStyle(msgStyle);
		qualityDialog.setOnOptionSelectedListener(onOptionSelectedListener);
		// Items run from value 4 down to 1, so the index is 4 minus quality: quality 4 selects
		// index 0, and quality 1 selects index 3.
		qualityDialog.setSelection(4 - currentQuality).show();
	}

	public static void showVideoSourceDialog(Activity activity, int videoSourceOptionSelectedIndex, OptionDialog.OnOptionSelectedListener onOptionSelectedListener) {
		List<OptionDialog.OptionItem> optionItems = new ArrayList<OptionDialog.OptionItem>();

		OptionDialog.OptionItem asque = new OptionDialog.OptionItem();
		OptionDialog.OptionItem delete = new OptionDialog.OptionItem();
		OptionDialog.OptionItem keep = new OptionDialog.OptionItem();

		asque.name = "每次询问";
		asque.value = 1;
		delete.name = "删除";
		delete.value = 2;
		keep.name = "保留";
		keep.value = 3;

		optionItems.add(asque);
		optionItems.add(delete);
		optionItems.add(keep);

		OptionDialog videoSourceDialog = new OptionDialog(activity, optionItems);
		videoSourceDialog.setTitle("视频源");
		videoSourceDialog.setMessage("发布视频后，本地是否保留视频源");
		videoSourceDialog.setOnOptionSelectedListener(onOptionSelectedListener);
		// Values 1 to 3 sit at indexes 0 to 2, so the argument is shifted down by one: 3 selects
		// index 2.
		videoSourceDialog.setSelection(videoSourceOptionSelectedIndex-1).show();
	}

	public static String getQualityName(int quality) {
		// Any value outside 1 to 4 returns the value-1 label, the one the quality dialog lists
		// last.
		String qualityString = "流畅";
		switch (quality) {
			case 1:
				qualityString = "流畅";
				break;
			case 2:
				qualityString = "标清";
				break;
			case 3:
				qualityString = "高清";
				break;
			case 4:
				qualityString = "超清";
				break;
		}
		return qualityString;
	}

	public static String getVideoSourceName(int videoSourceType) {
		// Every value other than 1 and 2 gives the value-3 label.
		String videoSourceName = "保留";
		switch (videoSourceType) {
			case 1:
				videoSourceName = "每次询问";
				break;
			case 2:
				videoSourceName = "删除";
				break;
			case 3:
				videoSourceName = "保留";
				break;
			default:
				videoSourceName = "保留";
				break;
		}
		return videoSourceName;
	}

}
