/*
 * Bootstraps the app process and holds process-wide state and navigation helpers. In every
 * process, onCreate sets up the RongIM chat kit and registers with EventBus2, then returns unless
 * it runs in the main process. In the main process it caches screen metrics, version and channel,
 * sets a cookie and the HTTP user agent, and posts a delayed start task. The heavier services
 * start only after a local broadcast reaches LoginReceiver, which calls initServices once; that
 * restores the user from cookies and preferences and starts the SDKs and auto-login, whose results
 * come back through onLoginSuccess and onEvent. Static helpers build screen intents, show push
 * notifications, pick CDN hosts and decode sampled bitmaps.
 */
package com.privetix.android.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.activity.MainActivity;
import com.privetix.android.activity.PaidashiActivity;
import com.privetix.android.activity.SelectAppModeActivity;
import com.privetix.android.activity.VideoDetailSurfaceViewActivity;
import com.privetix.android.activity.VideoDetailTextureViewActivity;
import com.privetix.android.activity.VideoNotPublicActivity;
import com.privetix.android.activity.ZonePersonalZoneActivity;
import com.privetix.android.activity.ZoneRelationShipActivity;
import com.privetix.android.data.ConfigSync;
import com.privetix.android.data.DataPreloader;
import com.privetix.android.data.LaunchRecorder;
import com.privetix.android.download.DownloadManager2;
import com.privetix.android.entity.CdnPolicyInfo;
import com.privetix.android.entity.GuideAlreadyPlayGameInfo;
import com.privetix.android.entity.GuideAlsoPlayGameInfo;
import com.privetix.android.entity.LoginEvent;
import com.privetix.android.entity.UserInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.fragment.player.RichTextBinder;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.im.ImConfig;
import com.privetix.android.im.activity.ImOfficialInfoActivity;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.im.message.CustomTextMessageItemProvider;
import com.privetix.android.im.message.ImPrivetixAssistantMessage;
import com.privetix.android.im.message.ImPrivetixAssistantMessageItemProvider;
import com.privetix.android.im.message.ImAnnouncementMessage;
import com.privetix.android.im.message.ImAnnouncementMessageProvider;
import com.privetix.android.im.message.ImGiftRewardMessage;
import com.privetix.android.im.message.ImGiftRewardMessageItemProvider;
import com.privetix.android.im.message.ImMultiRichContentMessage;
import com.privetix.android.im.message.ImMultiRichContentMessageItemProvider;
import com.privetix.android.im.message.ImSingleRichContentMessage;
import com.privetix.android.im.message.ImSingleRichContentMessageItemProvider;
import com.privetix.android.im.message.ImVideoMessage;
import com.privetix.android.im.message.ImVideoMessageItemProvider;
import com.privetix.android.im.message.ImWebShareMessage;
import com.privetix.android.im.message.ImWebShareMessageItemProvider;
import com.privetix.android.im.provider.CommentExtendProvider;
import com.privetix.android.im.provider.GiftExtendProvider;
import com.privetix.android.im.provider.ImageExtendProvider;
import com.privetix.android.im.provider.PrimaryInputProvider;
import com.privetix.android.im.provider.RedPacketExtendProvider;
import com.privetix.android.im.provider.VideoExtendProvider;
import com.privetix.android.listener.LoginCallback;
import com.privetix.android.tools.ActivityLifecycleListener;
import com.privetix.android.tools.AnalyticsUtils;
import com.privetix.android.tools.AppMode;
import com.privetix.android.tools.AppUtils;
import com.privetix.android.tools.CommonUtils5_0;
import com.privetix.android.tools.ContextInitializer;
import com.privetix.android.tools.DialogManager;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.LoginManager;
import com.privetix.android.tools.PaidashiManager;
import com.privetix.android.tools.PreferenceUtils;
import com.privetix.android.tools.CookieUtils;
import com.privetix.android.tools.SessionManager;
import com.privetix.android.tools.StringEncoder;
import com.privetix.android.tools.StringUtils2;
import com.privetix.android.tools.CacheCleaner;
import com.privetix.android.tools.UserStore;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.tools.manager.AccountStateManager;
import com.privetix.android.tools.manager.ActivityStackManager;
import com.privetix.android.tools.manager.ConfigLoader;
import com.privetix.app.ChannelManager;
import com.privetix.app.view.activity.H5ModuleActivity;
import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.bus.EventBus2;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.yunfan.net.YFHelper;
import com.privetix.zhw.ZhwApp;
import com.zhy.changeskin.SkinManager;

import io.galvafen.privetix.AppContext;
import io.galvafen.privetix.dto.ProminentDTO;
import io.galvafen.privetix.module.HttpModule;
import io.galvafen.privetix.ui.activity.ProminentDetailsActivity;
import io.galvafen.privetix.ui.activity.SearchActivity;
import io.galvafen.privetix.ui.activity.TaskSiteActivity;
import io.galvafen.privetix.util.PriveTixUtils;
import io.galvafen.library.util.gson.GsonUtils;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.Conversation;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivetixApplication extends AppContext implements LoginCallback {

	/**
	 * Screen size and density are filled by readScreenMetrics during main-process onCreate and
	 * stay 0 until then.
	 */
	public static int screenHeight;
	public static int screenWidth;
	public static int screenDensityDpi;
	public static float screenDensity;
	/**
	 * Set in main-process onCreate or by initContext; the video-detail helpers build their intents
	 * with it, so it must be set before they run.
	 */
	public static Context appContext;
	/**
	 * The signed-in user; null means no one is signed in. restoreLoginState and restoreQqLogin
	 * fill it, and the video helpers compare its bid with a video's owner.
	 */
	public static UserInfo userInfo;
	/**
	 * Read by isP2pControlEnabled and applyCdnPolicy; while it is null, P2P stays off and URLs
	 * pass through unchanged.
	 */
	public static CdnPolicyInfo cdnPolicyInfo;
	public static int versionCode;
	public static String channelName;
	public static boolean isDebugMode = false;
	public static UMSocialService shareService = null;
	static UMSocialService loginShareService;
	public static int notificationRequestCode = 7777;

	private LoginReceiver loginReceiver;

	private static PrivetixApplication instance = null;

	private ActivityLifecycleHook lifecycleHook;

	public static Bitmap defaultBitmap = null;
	public static DisplayImageOptions imageLoaderOptions;
	public static DisplayImageOptions imageLoaderDisplayOptions;
	public static boolean isFirstLaunch = true;
	public static boolean isPushEnabled = false;
	public static boolean isAppForeground = false;
	public static String deviceToken = null;
	/**
	 * One-time guards so the SSO handlers of each social service are attached only once.
	 */
	static boolean isSocialSdkConfigured = false;
	static boolean isLoginSdkConfigured = false;

	private String guideCategory = null;
	private ArrayList<GuideAlreadyPlayGameInfo> guideAlreadyPlayGames = null;
	private HashMap<String, String> guideExtraParams = null;
	private ArrayList<GuideAlsoPlayGameInfo> guideAlsoPlayGames = null;
	private ArrayList<GuideAlsoPlayGameInfo> guideAlsoPlayGamesExtra = null;
	
	/**
	 * isServicesInitialized makes initServices run its body once. isAppCreated keeps LoginReceiver
	 * from starting services before main-process onCreate has finished. isReceiverRegistered pairs
	 * register and unregister calls.
	 */
	private boolean isServicesInitialized = false;
	private boolean isAppCreated = false;
	private boolean isReceiverRegistered = false;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the application, so
	 * the delayed start task runs on the main thread.
	 */
	private Handler mainHandler = new Handler();
	
	static int sInitCount = 0;

	/**
	 * IM setup and EventBus2 registration come before the process check, so they also happen in
	 * secondary processes such as the RongIM push process. Every later step runs only in the main
	 * process.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		Logger2.log(PrivetixApplication.class.getSimpleName(), "onCreate");

		initRongIM();
		EventBus2.register(this);

		// AppUtils.getProcessName is compared with the package name; any other process stops here
		// and never registers the login receiver or starts services.
		if (!getPackageName().equals(AppUtils.getProcessName(this))) {
			return;
		}
		registerLoginReceiver();
		Logger2.log(PrivetixApplication.class.getSimpleName(), "onCreate");
		SkinManager.getInstance().init(this);
		AppMode.getInstance().init(this);
		if (null == lifecycleHook) {
			lifecycleHook = new ActivityLifecycleHook();
		}
		// The same hook object is added to ActivityStackManager; its behaviour comes entirely from
		// ActivityLifecycleListener.
		ActivityStackManager.getInstance().addListener(lifecycleHook);

		// The instance is stored only in the main process, so getInstance in another process does
		// not return this object.
		instance = this;
		appContext = getApplicationContext();
		LaunchRecorder.record(appContext, 1);
		versionCode = AppUtils.getVersionCode(appContext);
		channelName = AppUtils.getChannel(appContext);
		readScreenMetrics();
		// The cookie is written before any request is made, so every request carries it from the
		// start.
		SessionManager.setCookie(getApplicationContext(), ".videohub.example",
				"mobile_guide=1");
		// The user agent embeds the version code; with version code 120 it ends in "v(120)".
		PrivetixHttp.setUserAgent("videohub/Android/videohub/videohub/v("
				+ AppUtils.getVersionCode(this) + ")");

		// From here on LoginReceiver may start services; a broadcast that arrived earlier was
		// ignored and the receiver stayed registered.
		isAppCreated = true;
		
		Logger2.init();
		// The earn-coins module runs in this process; its own launcher entry opens its screens.
		ZhwApp.init(this);
		
		// The start task is posted to run one second after onCreate returns, on the main looper.
		mainHandler.postDelayed(new DelayedStartTask(this), 1000);
		
	}

	/**
	 * Listens for one local action through LocalBroadcastManager; the flag stops a second
	 * registration of the same receiver.
	 */
	private void registerLoginReceiver() {
		if(!isReceiverRegistered) {
			isReceiverRegistered = true;
			
			// 添加登陆广播监听
			loginReceiver = new LoginReceiver();
	        IntentFilter filter = new IntentFilter();
	        filter.addAction("com.privetix.android.activity.PrivetixSplashActivity.show");
	        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(loginReceiver, filter);
		}
	}
	
	/**
	 * Safe to call repeatedly: the flag makes only the first call unregister.
	 */
	private void unregisterLoginReceiver() {
		if(isReceiverRegistered) {
			LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(loginReceiver);
			isReceiverRegistered = false;
		}
	}
	
	/**
	 * Unregisters itself before starting services, so at most one broadcast triggers initServices.
	 * A broadcast received before isAppCreated is set is dropped and the receiver stays
	 * registered.
	 */
	class LoginReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(isAppCreated) {
				unregisterLoginReceiver();
				initServices();
			}
		}
		
	}
	
	/**
	 * Starts all deferred services in a fixed order, guarded by isServicesInitialized. Login state
	 * is restored first so userInfo is set before the push, account and IM parts run.
	 * initAccountAndPush comes late because its login callbacks (onLoginSuccess, EventBus2 events)
	 * rely on the SDKs started before it.
	 */
	final void initServices() {
		if(!isServicesInitialized) {
			isServicesInitialized = true;
			
			restoreLoginState(appContext);
			initApMobileSdk();
			// initApMobileSdk already calls startupEvent; this call adds another after it returns.
			ApMobileSDK.newInstance().startupEvent();
			ImageLoaderTools.initImageLoader(this);
			requestDeviceToken2();
			setUmengMessageHandler();
			DownloadManager2.getInstance().init();
			ContextInitializer.init(getApplicationContext());
			UserStore.init(this);
			PaidashiManager.getInstance().init(this);
			initAccountAndPush(this);
			ChannelManager.getInstance().initChannel(this);
			DataPreloader.preload();
			ConfigLoader.getInstance(appContext).load();
			RichTextBinder.init();
			CacheCleaner.getInstance().init(this);
			YFHelper.getInstance().init();
			ConfigSync.start(this);
		}
	}
	
	/**
	 * Clears nothing itself. It decides whether the saved user may be restored: no stored cookies,
	 * or an expired cookie named b, p, t or at, blocks the restore. Cookies with other names are
	 * never checked.
	 */
	private void restoreLoginState(Context context) {
		// judge if cookie is expired
		boolean needClearLoginStatus = false;
		PersistentCookieStore cookieStore = new PersistentCookieStore(context);
		List<Cookie> cookies = cookieStore.getCookies();
		// An empty or null cookie list counts the same as expired, so a first launch never
		// restores a user.
		if (cookies != null && cookies.size() > 0) {
			Date currentDate = new Date();
			for (int i = 0; i < cookies.size(); i++) {
				Cookie cookie = cookies.get(i);
				if (cookie.getName().equals("b")
						|| cookie.getName().equals("p")
						|| cookie.getName().equals("t")
						|| cookie.getName().equals("at")) {
					Logger2.log(PrivetixApplication.class.getSimpleName(),
							cookie.getName());
					// The first expired session cookie ends the loop; later cookies are not
					// inspected.
					if (cookie.isExpired(currentDate)) {
						Logger2.log(PrivetixApplication.class.getSimpleName(),
								cookie.getName() + "--->isCookieExpired");
						needClearLoginStatus = true;
						break;
					}
				}
			}
		} else {
			needClearLoginStatus = true;
		}

		if (!needClearLoginStatus) {
			// restore last user info
			String lastUserInfoStr = SpUtils.getString(this, "login_user_info", "");
			if (!StringUtils2.isEmpty(lastUserInfoStr)) {
				lastUserInfoStr = StringEncoder.decode(lastUserInfoStr);
				try {
					JSONObject jsonObj = new JSONObject(lastUserInfoStr);
					userInfo = new UserInfo(jsonObj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Honors the user's push switch, stored in the package-named preferences under
	 * flag_push_msg_switch and on by default. With it on, a cached Umeng registration id is
	 * reused, and only an empty one makes PushAgent.enable request a new token through
	 * DeviceTokenCallback. With it off, push is disabled and deviceToken is left unchanged.
	 */
	public void requestDeviceToken2() {
		boolean autoUpdate = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE).getBoolean("flag_push_msg_switch", true);
		if(autoUpdate) {
			Logger2.log(PrivetixApplication.class.getSimpleName(), "requestDeviceToken()");
			deviceToken = UmengRegistrar.getRegistrationId(this);
			if(TextUtils.isEmpty(deviceToken)) {
				PushAgent.getInstance(this).enable(new DeviceTokenCallback(this));
			} else {
				Logger2.log(PrivetixApplication.class.getSimpleName(), "device token get from cache:" + deviceToken);
			}
		} else {
			Logger2.log(PrivetixApplication.class.getSimpleName(), "Umeng push is blocked by user !");
			PushAgent.getInstance(this).disable();
		}
	}
	
	/**
	 * RongIM.init runs in both the main process and the io.rong.push process. Message types, their
	 * view templates and the input providers are registered only in the main process.
	 */
	private void initRongIM() {
		String curProcessName = AppUtils.getProcessName(getApplicationContext());
        if (getPackageName().equals(curProcessName) || "io.rong.push".equals(curProcessName)) {
            RongIM.init(this);
        }
		if (getPackageName().equals(curProcessName)) {// main process
			Logger2.log(PrivetixApplication.class.getSimpleName(), "RongIM init");
			RongContext.init(this);
			RongIM.registerMessageType(ImSingleRichContentMessage.class);
			RongIM.registerMessageType(ImMultiRichContentMessage.class);
			RongIM.registerMessageType(ImVideoMessage.class);
			RongIM.registerMessageType(ImAnnouncementMessage.class);
			RongIM.registerMessageType(ImPrivetixAssistantMessage.class);
			RongIM.registerMessageType(ImGiftRewardMessage.class);
			RongIM.registerMessageType(ImWebShareMessage.class);

			RongIM.registerMessageTemplate(new ImSingleRichContentMessageItemProvider());
			RongIM.registerMessageTemplate(new ImMultiRichContentMessageItemProvider());
			RongIM.registerMessageTemplate(new ImVideoMessageItemProvider());
			RongIM.registerMessageTemplate(new CustomTextMessageItemProvider());
			RongIM.registerMessageTemplate(new ImAnnouncementMessageProvider());
			RongIM.registerMessageTemplate(new ImPrivetixAssistantMessageItemProvider());
			RongIM.registerMessageTemplate(new ImGiftRewardMessageItemProvider());
			RongIM.registerMessageTemplate(new ImWebShareMessageItemProvider());
			
			RongIM.setPrimaryInputProvider(PrimaryInputProvider.getInstance());

			// A single CommentExtendProvider instance is shared by all three conversation types,
			// and its at-clicker is this application.
			CommentExtendProvider provider = new CommentExtendProvider(RongContext.getInstance());
			provider.setAtClicker(new atClicker(this));

			// 添加自定义InputProvider
			InputProvider.ExtendProvider[] extendProviders = new InputProvider.ExtendProvider[3];
			extendProviders[0] = new ImageExtendProvider(RongContext.getInstance());
			extendProviders[1] = new VideoExtendProvider(RongContext.getInstance());
			extendProviders[2] = provider;

			// Private chats get five extensions (image, video, red packet, gift, comment). Group
			// and discussion chats get only image, video and comment.
			InputProvider.ExtendProvider[] extendProviders2 = new InputProvider.ExtendProvider[5];
			extendProviders2[0] = new ImageExtendProvider(RongContext.getInstance());
			extendProviders2[1] = new VideoExtendProvider(RongContext.getInstance());
			extendProviders2[2] = new RedPacketExtendProvider(RongContext.getInstance());
			extendProviders2[3] = new GiftExtendProvider(RongContext.getInstance());
			extendProviders2[4] = provider;
			
			RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, extendProviders2);
			RongIM.resetInputExtensionProvider(Conversation.ConversationType.GROUP, extendProviders);
			RongIM.resetInputExtensionProvider(Conversation.ConversationType.DISCUSSION, extendProviders);
			ImConfig.init(this);
			ImManger.getInstance().init(this);
		}
	}
	
	/**
	 * Launches the analytics SDK with the base key, clears the key and sends a startup event, then
	 * switches to the key of the current AppMode and sends another. Each mode also records its own
	 * AnalyticsUtils event name.
	 */
	private void initApMobileSdk() {
		ApMobileSDK.newInstance().appStartLaunchWithAppKey(this,
				getString(R.string.privetix_sdk_key), "privetix", new ApSdkCallbackImpl(this));
		ApMobileSDK.newInstance().switchAppkey(null);
		ApMobileSDK.newInstance().startupEvent();
		if(AppMode.getInstance().isPrivetixMode()){
			ApMobileSDK.newInstance().switchAppkey(getString(R.string.privetix_sdk_key_privetix_mode));
			AnalyticsUtils.onEvent("gongju_to_shequ");
		}else {
			ApMobileSDK.newInstance().switchAppkey(getString(R.string.privetix_sdk_key_tools_mode));
			AnalyticsUtils.onEvent("shequ_to_gongju");
		}
			
		ApMobileSDK.newInstance().startupEvent();
	}
	
	/**
	 * True only on Jelly Bean MR2 or later with a loaded CDN policy whose p2p control value is
	 * exactly 100. Any other value, such as 99 or 101, turns P2P off.
	 */
	public static boolean isP2pControlEnabled() {
		return CommonUtils5_0.isJBMR2AndUp() && cdnPolicyInfo != null && cdnPolicyInfo.getP2pControl() == 100;
	}
	
	/**
	 * Restores the session and starts an automatic login that reports back to this class as the
	 * LoginCallback.
	 */
	private void initAccountAndPush(Context context) {
		PersistentCookieStore cookieStore = new PersistentCookieStore(context);
		// The persistent store is installed in PrivetixHttp before either login path runs, so the
		// login requests read and write the same saved cookies.
		PrivetixHttp.setCookieStore(cookieStore);

		String account = LoginManager.getSavedAccount(this);
		String password = LoginManager.getSavedPassword(this);

		// When the last login was through QQ, restoreQqLogin runs first and may build userInfo
		// from cookies. A saved-password or cookie login still follows.
		boolean isLastLoginViaQQ = PreferenceUtils.getBooleanOr(context, this.getPackageName(), "LOGIN_VIA_QQ", false);
		if(isLastLoginViaQQ) {
			Logger2.log(PrivetixApplication.class.getSimpleName(), "----前一次登录从QQ-----");
			restoreQqLogin(context);
		}
		// Both a saved account and a saved password are needed for password login; otherwise
		// CookieUtils.loginWithCookie tries the stored cookies.
		if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
			// login with the saved account
			LoginManager.login(context, account, password, false, false, this);
		} else {// 账号或密码为空
			CookieUtils.loginWithCookie(context, this);
		}
	}
	
	/**
	 * Connects the IM manager only in the main process, because the chat kit is fully set up only
	 * there.
	 */
	private void connectRongCloud() {
		Logger2.log(PrivetixApplication.class.getSimpleName(), "connectRongClound");
		if (getPackageName().equals(AppUtils.getProcessName(getApplicationContext()))) {
			ImManger.getInstance().connect(getApplicationContext());
		}
	}
	
	/**
	 * Rebuilds a minimal user from cookies after a QQ login. It first posts a type-0 LoginEvent,
	 * which onEvent reports as a click. Only when the n and b cookies are both present and no user
	 * was restored does it fill userInfo, connect IM and post a type-2 success event. onEvent
	 * handles that event by reporting the login and uploading device data.
	 */
	private void restoreQqLogin(Context context) {
		EventBus2.post(new LoginEvent("qq", "", "", "", 0));
		String bid = "";
		String secondValue = "";
		String userName = "";

		List<Cookie> cookies = PrivetixHttp.getCookies(context);
        for(Cookie cookie : cookies) {
        	String cookieName = cookie.getName().trim();
        	if(cookieName.equals("n")) {
        		// The n cookie holds a URL-encoded name; the one-argument URLDecoder.decode uses
        		// the platform default charset.
        		userName = URLDecoder.decode(cookie.getValue());
        	}
        	
        	if(cookieName.equals("b")) {
        		bid = cookie.getValue();
        	}
        	
        	// Only the last character of the wvp cookie is kept; an empty cookie gives an empty
        	// string.
        	if(cookieName.equals("wvp")) {
        		String wvp = cookie.getValue();
        		secondValue = wvp.isEmpty() ? "" : String.valueOf(wvp.charAt(wvp.length() - 1));
        	}
        }
        
        // A user already restored by restoreLoginState is never replaced here, and in that case no
        // IM connect or success event comes from this method.
        if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(bid) && userInfo == null) {
        	userInfo = new UserInfo(new JSONObject());
        	userInfo.bid = bid;
        	if(!TextUtils.isEmpty(secondValue) && TextUtils.isDigitsOnly(secondValue)) {
        	}
        	userInfo.nickname = userName;
        	connectRongCloud();
        	EventBus2.post(new LoginEvent("qq", "success", bid, bid, 2));
        }
	}

	/**
	 * Lazily creates the shared "com.umeng.share" service and attaches the Sina, Tencent Weibo,
	 * WeChat, WeChat Moments, QQ and QZone handlers once. The first call needs an Activity
	 * context, because the WeChat and QQ handlers cast it and a non-Activity throws
	 * ClassCastException. Later calls return the cached service and ignore the context.
	 */
	public static UMSocialService getShareService(Context context) {
		if (shareService == null) {
			shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
			// The WeChat Moments handler differs from the plain WeChat one only by
			// setToCircle(true). Both use the same app id and secret.
			if(!isSocialSdkConfigured) {
				//新浪微博
				shareService.getConfig().setSsoHandler(new SinaSsoHandler());

				//腾讯微博
				shareService.getConfig().setSsoHandler(new TencentWBSsoHandler());
				//微信
				UMWXHandler wxHandler = new UMWXHandler((Activity) context, context.getString(R.string.weixin_app_id), context.getString(R.string.weixin_app_secret));
				wxHandler.setRefreshTokenAvailable(false);
				wxHandler.addToSocialSDK();
				//微信朋友圈
				UMWXHandler wxCircleHandler = new UMWXHandler((Activity) context, context.getString(R.string.weixin_app_id), context.getString(R.string.weixin_app_secret));
				wxCircleHandler.setToCircle(true);
				wxCircleHandler.addToSocialSDK();
				//QQ好友分享
				UMQQSsoHandler ssoHandler = new UMQQSsoHandler((Activity) context, context.getString(R.string.qq_app_id), context.getString(R.string.qq_app_key));
				ssoHandler.addToSocialSDK();
				//QQ空间分享
				QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler((Activity) context, context.getString(R.string.qq_app_id), context.getString(R.string.qq_app_key));
				qZoneSsoHandler.addToSocialSDK();
				shareService.getConfig().closeToast();
				isSocialSdkConfigured = true;
			}
		}

		return shareService;
	}

	/**
	 * Same setup as getShareService, but for a separate "com.umeng.login" service with its own
	 * guard, so configuring one does not configure the other.
	 */
	public static UMSocialService getLoginService(Context context) {
		if (loginShareService == null) {
			loginShareService = UMServiceFactory.getUMSocialService("com.umeng.login");
			if(!isLoginSdkConfigured) {
				//新浪微博
				loginShareService.getConfig().setSsoHandler(new SinaSsoHandler());

				//腾讯微博
				loginShareService.getConfig().setSsoHandler(new TencentWBSsoHandler());
				//微信
				UMWXHandler wxHandler = new UMWXHandler((Activity) context, context.getString(R.string.weixin_app_id), context.getString(R.string.weixin_app_secret));
				wxHandler.setRefreshTokenAvailable(false);
				wxHandler.addToSocialSDK();
				//微信朋友圈
				UMWXHandler wxCircleHandler = new UMWXHandler((Activity) context, context.getString(R.string.weixin_app_id), context.getString(R.string.weixin_app_secret));
				wxCircleHandler.setToCircle(true);
				wxCircleHandler.addToSocialSDK();
				//QQ好友分享
				UMQQSsoHandler ssoHandler = new UMQQSsoHandler((Activity) context, context.getString(R.string.qq_app_id), context.getString(R.string.qq_app_key));
				ssoHandler.addToSocialSDK();
				//QQ空间分享
				QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler((Activity) context, context.getString(R.string.qq_app_id), context.getString(R.string.qq_app_key));
				qZoneSsoHandler.addToSocialSDK();
				loginShareService.getConfig().closeToast();
				isLoginSdkConfigured = true;
			}
		}

		return loginShareService;
	}
	
	/**
	 * Returns the object that main-process onCreate stored. When that has not run, a new object is
	 * built here and cached.
	 */
	public static synchronized PrivetixApplication getInstance() {
		synchronized (PrivetixApplication.class) {
			if (instance == null) {
				instance = new PrivetixApplication();
			}
		}

		return instance;
	}

	/**
	 * Copies the display metrics once into the static screen fields.
	 */
	private void readScreenMetrics() {
		DisplayMetrics dm = getApplicationContext().getResources()
				.getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		screenDensityDpi = dm.densityDpi;
		screenDensity = dm.density;

		Logger2.log(
				PrivetixApplication.class.getSimpleName(),
				"screenHeight x screenWidth:" + screenHeight + "x"
						+ screenWidth + ",screenDensity:" + screenDensity
						+ ",screenDensityDpi:" + screenDensityDpi);
	}

	/**
	 * A successful password or cookie login only connects the IM service here; the rest of the
	 * login handling runs in onEvent.
	 */
	@Override
	public void onLoginSuccess(UserInfo ui, String loginToken) {
		Logger2.log(PrivetixApplication.class.getSimpleName(), "onLoginSuccess");
		connectRongCloud();
	}

	@Override
	public void onLoginFailed() {
	}

	/**
	 * Delivered by EventBus2 after registration in onCreate. Type 0 records a click, 3 reports a
	 * failed login, and 4 resets the account state. Type 2 reports success, uploads the machine
	 * code, requests the video status and resets the account state. Other types are ignored.
	 */
	public void onEvent(LoginEvent loginEvent) {
		if (null == loginEvent) {
			return;
		}
		switch (loginEvent.getLoginProcessType()) {
			case 0:
				ApMobileSDK.newInstance().clickEvent("60000128");
				break;

			case 2:
				ApMobileSDK.newInstance().reportLogin(loginEvent.getBid(), loginEvent.getPlatform(), "success");
				// 上报设备唯一标识
				String machineCode = AppUtils.getMachineCode(getApplicationContext());
				// The machine-code upload needs both a signed-in user and a non-empty code;
				// without a user it is skipped silently.
				if(userInfo != null && !StringUtils2.isEmpty(machineCode)) {
					PrivetixApi.uploadMachineCode(userInfo.bid, machineCode);
				}
				if(userInfo != null) {
					// The bid must be a decimal integer; a non-numeric bid makes Integer.parseInt
					// throw NumberFormatException out of the event handler.
					PrivetixApi.getVideoStatus(Integer.parseInt(userInfo.bid), new Quality720pListener(this));
				}
				AccountStateManager.getInstance().update(0, 0);
				break;

			case 3:
				ApMobileSDK.newInstance().reportLogin(loginEvent.getBid(), loginEvent.getPlatform(), "fail");
				break;
			case 4:
				AccountStateManager.getInstance().update(0, 0);
				break;
		}
	}

	private void setUmengMessageHandler() {
		PushAgent.getInstance(this).setMessageHandler(
				new UmengPushHandler(this));
	}

	@Override
	public void onTerminate() {
		Logger2.log(PrivetixApplication.class.getSimpleName(), "onTerminate");
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Logger2.log(PrivetixApplication.class.getSimpleName(), "onLowMemory");
	}

	@SuppressLint("NewApi")
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		Logger2.log(PrivetixApplication.class.getSimpleName(), "onTrimMemory level:" + level);
	}

	/**
	 * MultiDex must be installed here, before onCreate, so classes in the secondary dex files can
	 * load.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	/**
	 * Tags the intent with the push type, a from-push flag and the raw message JSON, then wraps it
	 * in a back stack built from parentClass's declared parents. The PendingIntent uses request
	 * code 0 with FLAG_UPDATE_CURRENT, and the notification always uses id 6666. Each push
	 * therefore replaces the previous one and refreshes its extras. Any exception, including a
	 * null msg, is printed and no notification is shown.
	 */
	final void showPushNotification(Context context, Intent nextIntent, Class<?> parentClass, String title, String content, int defaults, UMessage msg, int umengPushType) {
		try {
			nextIntent.putExtra("key_umeng_push_type", umengPushType);
			nextIntent.putExtra("key_from_umeng_push", true);
			nextIntent.putExtra("UMessage", msg.getRaw().toString());

			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			
			// Adds the back stack
			stackBuilder.addParentStack(parentClass);
			// Adds the Intent to the top of the stack
			stackBuilder.addNextIntent(nextIntent);
			// Gets a PendingIntent containing the entire back stack
			PendingIntent resultPendingIntent =
			        stackBuilder.getPendingIntent(
			            0,
			            PendingIntent.FLAG_UPDATE_CURRENT
			        );

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
			mBuilder.setSmallIcon(R.drawable.notification_icon);
			mBuilder.setContentTitle(title);
			mBuilder.setContentText(content);
			mBuilder.setTicker(title);
			// defaults is a Notification.DEFAULT_* bitmask. For example, DEFAULT_SOUND |
			// DEFAULT_VIBRATE (1 | 2 = 3) sets the vibration pattern and the sound but not the
			// green 300 ms on / 1000 ms off light.
			if ((defaults & Notification.DEFAULT_LIGHTS) > 0) {
				mBuilder.setLights(Color.GREEN, 300, 1000);
			}
			if ((defaults & Notification.DEFAULT_VIBRATE) > 0) {
				mBuilder.setVibrate(new long[] { 0, 100, 200, 300, 400 });
			}
			mBuilder.setContentIntent(resultPendingIntent);
			NotificationManager mNotificationManager = (NotificationManager) (getSystemService(Context.NOTIFICATION_SERVICE));
			Notification notification = mBuilder.build();
			// The sound flag replaces notification.defaults with DEFAULT_SOUND alone, so no other
			// defaults come from the builder.
			if ((defaults & Notification.DEFAULT_SOUND) > 0) {
				notification.defaults = Notification.DEFAULT_SOUND;
			}
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;

			mNotificationManager.notify(6666, notification);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a push notification that opens url in an ACTION_VIEW activity when tapped, tagged with
	 * push type 6.
	 */
	final void openUrlFromPush(Context context, String url, Class<?> parentClass, String title, String content, int defaults, UMessage msg) {
		try {
			Intent nextIntent = new Intent();
			nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			nextIntent.setAction(Intent.ACTION_VIEW);
			nextIntent.setData(Uri.parse(url));
			showPushNotification(context, nextIntent, parentClass, title, content, defaults, msg, 6);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, context.getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
			return;
		}
	}

	/**
	 * Fetches the card with this id; PushVideoDetailHandler gets the title, content, defaults and
	 * message to build the notification from the response.
	 */
	final void fetchCardAndNotify(Context context, String cardId, String title, String content, int defaults, UMessage msg) {
		String reqUrl = "http://m.videohub.example/api/videohubApp_action-getCardById_key-YOUR_API_KEY_cid-" + cardId + ".html";
		Logger2.log(PrivetixApplication.class.getSimpleName(), reqUrl);
		PrivetixHttp.getWithParams(context, reqUrl, null, new PushVideoDetailHandler(this, context, title, content, defaults, msg, cardId));
	}

	/**
	 * Sets appContext where onCreate did not (a screen running before the main process set it).
	 */
	public static void initContext(Context context) {
		// A value already stored is kept, so the application context from main-process onCreate is
		// never replaced.
		if (appContext == null) {
			appContext = context.getApplicationContext();
		}
	}

	/**
	 * Starts any activity that handles the URL; when none exists, a "no browser" toast is shown
	 * instead.
	 */
	public static void openInBrowser(Context context, String url) {
		try {
			Intent nextIntent = new Intent();
			nextIntent.setAction(Intent.ACTION_VIEW);
			nextIntent.setData(Uri.parse(url));
			context.startActivity(nextIntent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, context.getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
			return;
		}
	}

	/**
	 * The "a" parameter carries the current time in milliseconds, so each request URL is distinct.
	 * CdnPolicyHandler receives the response.
	 */
	public static void fetchCdnPolicy(Context context) {
		String url = "http://so.videohub.example/app/www/templates/cdn_policy_telecom.txt";
		Logger2.log(PrivetixApplication.class.getSimpleName(), url);
		PrivetixHttp.getWithParams(context, url, new RequestParams("a", System.currentTimeMillis()), new CdnPolicyHandler(context));
	}
	
	public static String applyCdnPolicy(String url) {
		// With no policy, or a CDN count of 0 or less, the URL is returned untouched. A positive
		// count is taken to mean the list has at least one entry, since get(0) follows.
		if(cdnPolicyInfo == null || cdnPolicyInfo.getCdnNum() <= 0) return url;
		
		ArrayList<CdnPolicyInfo.Cdn> cdnList = cdnPolicyInfo.getCdnList();
		double random = Math.random();
		float leftBound = 0.0f;
		float rightBound = Float.valueOf(cdnList.get(0).getPercent())/100;
		for (int i = 0; i < cdnList.size(); i++) {
			CdnPolicyInfo.Cdn cdn = cdnList.get(i);
			if(i > 0) {
				leftBound = Float.valueOf(cdnList.get(i - 1).getPercent())/100 + leftBound;
				rightBound = Float.valueOf(cdnList.get(i).getPercent())/100 + rightBound;
			}
			// If the percents add up to less than 100 and random falls past the last interval, no
			// entry matches and the URL is returned unchanged.
			if(random >= leftBound && random < rightBound) {
				url = url.replace("http://hc", "http://" + cdn.getCdnName());
				break;
			}
		}
		return url;
	}
	
	/**
	 * Decodes the image in two passes: the first reads only the bounds, and the second decodes
	 * with a power-of-two sample size. The stream is reopened for the second pass because the
	 * first one consumed it. If the URI cannot be opened, the error is printed and null is
	 * returned.
	 */
	public static Bitmap decodeSampledBitmap(Context context,
			Uri uri, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		InputStream in = null;
		
		try {
			in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, opt);
		} catch (FileNotFoundException e0) {
			e0.printStackTrace();
		} finally {
			closeQuietly(in);
		}
		// Only outWidth and outHeight from the bounds pass are used to choose the sample size.
		opt.inSampleSize = calculateInSampleSize(opt, reqWidth, reqHeight);
		opt.inJustDecodeBounds = false;
		try {
			in = context.getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in, null, opt);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(in);
		}
		
		return bitmap;
	}
	
	private static void closeQuietly(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Halves the source size, then doubles the ratio while both halved sides divided by it still
	 * exceed the request. For 4000x3000 with 500x500 requested, the halves are 2000 and 1500. The
	 * ratio goes 1 to 2 to 4 and stops because 1500 / 4 = 375 is not above 500, so the result is
	 * 1000x750, both sides at least 500.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		
		// An image no larger than the request on either side keeps sample size 1.
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = height / 2;
			final int widthRatio = width / 2;
			// 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
			// 一定都会大于等于目标的宽和高。

			int ratio4Reources = 1;
			// The loop stops as soon as either side drops to the requested size. So 600x300 with
			// 500x500 requested returns 1, because the halved height of 300 is not above 500.
			while((heightRatio / ratio4Reources) > reqHeight && (widthRatio / ratio4Reources) > reqWidth) {
				ratio4Reources *= 2;
			}
			inSampleSize = ratio4Reources;
		}
		
		return inSampleSize;
	}	

	/**
	 * Grades 0 to 3 map to one of four frame drawables; any other grade leaves the current
	 * background unchanged.
	 */
	public static void setUserPicBackground(int grade, ImageView iv) {
		switch (grade) {
		case 0:
			iv.setBackgroundResource(R.drawable.activity_video_detail_user_pic_0);
			break;

		case 1:
			iv.setBackgroundResource(R.drawable.activity_video_detail_user_pic_1);
			break;

		case 2:
			iv.setBackgroundResource(R.drawable.activity_video_detail_user_pic_2);
			break;

		case 3:
			iv.setBackgroundResource(R.drawable.activity_video_detail_user_pic_3);
			break;

		default:
			break;
		}
	}

	/**
	 * Shows a loading dialog before the request starts and hands the dialog, context and type to
	 * VideoRewardHandler.
	 */
	public static void showCardDialogById(Context context, int cardId, int type) {
		String reqUrl = "http://m.videohub.example/api/videohubApp_action-getCardById_key-YOUR_API_KEY_cid-" + cardId + ".html";
		final Dialog progressDialog = DialogManager.createLoadingDialog(context, context.getString(R.string.annual_reward_activity_loading_hint));
		progressDialog.show();
		PrivetixHttp.getWithParams(context, reqUrl, null, new VideoRewardHandler(progressDialog, context, type));
	}
	
	/**
	 * Like showCardDialogById, but passes the title, defaults, content and card title on to
	 * CardInfoHandler instead of a type.
	 */
	public static void showCardDialogWithArgs(Context context, int cardId, String title, int defaults, String content, String cardTitle) {
		String reqUrl = "http://m.videohub.example/api/videohubApp_action-getCardById_key-YOUR_API_KEY_cid-" + cardId + ".html";
		final Dialog progressDialog = DialogManager.createLoadingDialog(context, context.getString(R.string.annual_reward_activity_loading_hint));
		progressDialog.show();
		PrivetixHttp.getWithParams(context, reqUrl, null, new CardInfoHandler(progressDialog, context, title, defaults, content, cardTitle));
	}

	/**
	 * Opens a card by id with no check URL and no title.
	 */
	public static void openH5Page(Context context, String cardId) {
		showCardDialogWithCallback(context, cardId, null, null);
	}
	
	/** Opens a video known only by its id; the detail screen fetches it (from_h5, video_id). */
	public static void openVideo(Context context, String videoId) {
		Intent intent = new Intent(context, AppUtils.isTextureViewSupported()
				? VideoDetailTextureViewActivity.class : VideoDetailSurfaceViewActivity.class);
		intent.putExtra("from_h5", true);
		// Only a non-empty, all-digit id is parsed; any other value sends 0. An all-digit id
		// beyond the int range makes parseInt throw NumberFormatException.
		intent.putExtra("video_id", !TextUtils.isEmpty(videoId) && TextUtils.isDigitsOnly(videoId) ? Integer.parseInt(videoId) : 0);
		context.startActivity(intent);
	}

	public static void openVideoDetail(Context context, VideoInfo videoInfo) {
		openVideoDetailWithComment(context, videoInfo, null, null);
	}
	
	/**
	 * Chooses the detail screen or the not-public screen, then passes the video and any non-empty
	 * comment id and nickname as extras.
	 */
	public static void openVideoDetailWithComment(Context context, VideoInfo videoInfo, String commentID, String commentNickName) {
		Intent nextIntent = null;
		// A video opens normally when it is not rejected (audit != -1) and either shared or owned
		// by the signed-in user. For example, audit 0, share 0 and a matching bid opens the detail
		// screen, while audit -1 always goes to the not-public screen.
		if ((videoInfo.audit != -1 && videoInfo.share != 0) 
				|| (videoInfo.audit != -1 && userInfo != null && userInfo.bid.equals(videoInfo.bid))) {

			// TextureView support decides between the two detail activities, which receive the
			// same extras.
			if(AppUtils.isTextureViewSupported()) {
				nextIntent = new Intent(appContext, VideoDetailTextureViewActivity.class);
			} else {
				nextIntent = new Intent(appContext, VideoDetailSurfaceViewActivity.class);
			}
		} else {
			nextIntent = new Intent(appContext, VideoNotPublicActivity.class);
		}

		nextIntent.putExtra("VideoInfo", (VideoInfo) videoInfo);
		if (!TextUtils.isEmpty(commentID)) {
			nextIntent.putExtra("commentID", commentID);
		}
		if (!TextUtils.isEmpty(commentNickName)) {
			nextIntent.putExtra("commentNickName", commentNickName);
		}
		context.startActivity(nextIntent);
	}
	
	public static void showCardDialogWithCallback(final Context context, String cardId, final String checkUrl, String title) {
		String reqUrl = "http://m.videohub.example/api/videohubApp_action-getCardById_key-YOUR_API_KEY_cid-" + cardId + ".html";
		Logger2.log(PrivetixApplication.class.getSimpleName(), reqUrl);
		final Dialog progressDialog = DialogManager.createLoadingDialog(context, context.getString(R.string.annual_reward_activity_loading_hint));
		progressDialog.show();
		PrivetixHttp.getWithParams(context, reqUrl, null, new CardCallbackHandler(context, progressDialog, checkUrl, title));
	}
	
	public static void showCardDialogWithType(Context context, String cardId, int type, @Nullable String url) {
		String reqUrl = "http://m.videohub.example/api/videohubApp_action-getCardById_key-YOUR_API_KEY_cid-" + cardId + ".html";
		Logger2.log(PrivetixApplication.class.getSimpleName(), reqUrl);
		final Dialog progressDialog = DialogManager.createLoadingDialog(context, context.getString(R.string.annual_reward_activity_loading_hint));
		progressDialog.show();
		PrivetixHttp.getWithParams(context, reqUrl, null, new CardTypeHandler(context, type, url, progressDialog));
	}
	
	/**
	 * Applies the same visibility rule as openVideoDetailWithComment and also tells the detail
	 * screen which dialog to open.
	 */
	public static void openVideoDetailWithDialog(Context context, VideoInfo videoInfo, int dialogType, @Nullable String commentId) {
		Intent nextIntent = null;
		if ((videoInfo.audit != -1 && videoInfo.share != 0) 
				|| (videoInfo.audit != -1 && userInfo != null && userInfo.bid.equals(videoInfo.bid))) {
			if(AppUtils.isTextureViewSupported()) {
				nextIntent = new Intent(appContext, VideoDetailTextureViewActivity.class);
			} else {
				nextIntent = new Intent(appContext, VideoDetailSurfaceViewActivity.class);
			}
		} else {
			nextIntent = new Intent(appContext, VideoNotPublicActivity.class);
		}

		nextIntent.putExtra("VideoInfo", (VideoInfo) videoInfo);
		nextIntent.putExtra("open_dialog_type", dialogType);
		// Put even when null, unlike the comment extras in openVideoDetailWithComment, which are
		// skipped when empty.
		nextIntent.putExtra("reply_comment_id", commentId);
		context.startActivity(nextIntent);
	}
	
	/**
	 * The int bid is sent as a String extra.
	 */
	public static void openOfficialInfo(Context context, int bid) {
		context.startActivity(new Intent(context, ImOfficialInfoActivity.class).putExtra("bid", bid+""));
	}
	
	public static void openH5Module(Context context, String baseUrl) {
		Intent in = new Intent(context, H5ModuleActivity.class);
		in.putExtra("baseUrl", baseUrl);
		context.startActivity(in);
	}
	
	public static void openH5ModuleWithLoading(Context context, String baseUrl) {
		Intent in = new Intent(context, H5ModuleActivity.class);
		in.putExtra("baseUrl", baseUrl);
		in.putExtra("type", "loading");
		context.startActivity(in);
	}
	
	/**
	 * Builds the H5 intent without starting it; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
	 * start it.
	 */
	public static Intent createH5ModuleIntent(Context context, String baseUrl) {
		Intent intent = new Intent(context, H5ModuleActivity.class);
        intent.putExtra("baseUrl", baseUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
	}
	
	/**
	 * An empty or null bid is ignored and nothing opens.
	 */
	public static void openPersonalZone(Context context, String bid) {
		if(!TextUtils.isEmpty(bid)) {
			Intent intent = new Intent(context, ZonePersonalZoneActivity.class);
			intent.putExtra("bid_from_others", bid);
			context.startActivity(intent);
		}
	}
	
	public static void openPersonalZoneById(Context context, int bid) {
		openPersonalZone(context, bid + "");
	}
	
	/**
	 * Same as openPersonalZone, but the fragment starts the screen, so its onActivityResult
	 * receives the result with requestCode.
	 */
	public static void openPersonalZoneForResult(Fragment fragment, Context context, String bid, int requestCode) {
		if(!TextUtils.isEmpty(bid)) {
			Intent intent = new Intent(context, ZonePersonalZoneActivity.class);
			intent.putExtra("bid_from_others", bid);
			fragment.startActivityForResult(intent, requestCode);
		}
	}
	
	/**
	 * Opens the relationship screen with its idol tab preselected by view id.
	 */
	public static void openRelationShip(Context context, String fromMyself){
	    Intent gzIntent = new Intent(context,ZoneRelationShipActivity.class);
	    gzIntent.putExtra("from_myself",fromMyself);
	    gzIntent.putExtra("relationship_type", R.id.rb_relationship_idol);
	    context.startActivity(gzIntent);
	}
	
	/**
	 * Opens the ranking screen under a fixed menu name.
	 */
	public static void openProminentRanking(Context context) {
		String menuName = "全站红人榜";
		openProminentDetails(context, menuName);
	}
	
	/**
	 * With no cached ranking data, it shows a loading dialog and fetches the data through
	 * ProminentDataCallback. Otherwise it parses the cached JSON into a ProminentDTO and opens the
	 * details screen directly.
	 */
	public static void openProminentDetails(final Context context, final String menuName){
        if (!PriveTixUtils.isGCache("Cache_ProminentDTO")) {
            Dialog mDialog = DialogManager.createLoadingDialog(context,
                    context.getResources().getString(R.string.loading_hint));
            mDialog.show();
            HttpModule.getProminentHttpData(new ProminentDataCallback(mDialog, context, menuName));
        }else {
            ProminentDTO mProminent = GsonUtils.fromJson(PriveTixUtils.getGCache("Cache_ProminentDTO"), ProminentDTO.class);
            Intent mIntnet = new Intent(context,ProminentDetailsActivity.class);
            mIntnet.putExtra("prominent_intent_data", mProminent);
            mIntnet.putExtra("prominent_intent_menu_name", menuName);
            context.startActivity(mIntnet);
        }
    }
	
	/**
	 * A BaseActivity starts the login screen through its parent activity, so the parent receives
	 * the result. Such an activity must be embedded in a parent, or getParent() returns null and
	 * the call fails.
	 */
	public static void startLoginForResult(Activity activity, int requestCode) {
		if (activity instanceof BaseActivity) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.getParent().startActivityForResult(intent,
					requestCode);
		} else {
			activity.startActivityForResult(new Intent(activity,
					LoginActivity.class), requestCode);
		}
	}
	
	public static void openSearch(Context context) {
		context.startActivity(new Intent(context, SearchActivity.class));
	}
	
	public static void openTaskSite(Context context) {
		context.startActivity(new Intent(context, TaskSiteActivity.class));
	}
	
	public static void openSelectAppMode(Context context) {
		context.startActivity(new Intent(context, SelectAppModeActivity.class));
	}

	/**
	 * bundle's extras are merged after the tab index, so a bundle that also holds
	 * "setCurrentTabIndex" overrides tabId.
	 */
	public static void openMainTab(Context context, int tabId, Bundle bundle) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("setCurrentTabIndex", tabId);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	public static void openPaidashi(Context context) {
		context.startActivity(new Intent(context, PaidashiActivity.class));
	}
	
	/**
	 * Adds no behaviour of its own; onCreate registers it with ActivityStackManager to receive the
	 * inherited lifecycle callbacks.
	 */
	class ActivityLifecycleHook extends ActivityLifecycleListener {
	}

	/**
	 * Guide data lives on the application instance, not in static fields, so it is reached through
	 * getInstance().
	 */
	public String getGuideCategory() {
		return guideCategory;
	}

	public void setGuideCategory(String guideCategory) {
		this.guideCategory = guideCategory;
	}

	public ArrayList<GuideAlreadyPlayGameInfo> getGuideAlreadyPlayGames() {
		return guideAlreadyPlayGames;
	}

	/**
	 * The setters store the given lists and map by reference, so later changes by the caller are
	 * visible through the getters.
	 */
	public void setGuideAlreadyPlayGames(ArrayList<GuideAlreadyPlayGameInfo> guideAlreadyPlayGames) {
		this.guideAlreadyPlayGames = guideAlreadyPlayGames;
	}

	public HashMap<String, String> getGuideExtraParams() {
		return guideExtraParams;
	}

	public void setGuideExtraParams(HashMap<String, String> guideExtraParams) {
		this.guideExtraParams = guideExtraParams;
	}

	public ArrayList<GuideAlsoPlayGameInfo> getGuideAlsoPlayGames() {
		return guideAlsoPlayGames;
	}

	public void setGuideAlsoPlayGames(ArrayList<GuideAlsoPlayGameInfo> guideAlsoPlayGames) {
		this.guideAlsoPlayGames = guideAlsoPlayGames;
	}

	public ArrayList<GuideAlsoPlayGameInfo> getGuideAlsoPlayGamesExtra() {
		return guideAlsoPlayGamesExtra;
	}

	public void setGuideAlsoPlayGamesExtra(ArrayList<GuideAlsoPlayGameInfo> guideAlsoPlayGamesExtra) {
		this.guideAlsoPlayGamesExtra = guideAlsoPlayGamesExtra;
	}

}
