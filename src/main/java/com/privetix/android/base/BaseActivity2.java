/*
 * Base activity that adds shared behaviour to the app's screens. Each instance registers itself
 * with AppManager and the skin manager in onCreate and unregisters in onDestroy. It also builds a
 * bottom-anchored "more" menu dialog, which the hardware menu key toggles. It records Umeng
 * notification clicks from the launching intent. In full mode it keeps the foreground service in
 * step with the static PrivetixApplication.isAppForeground flag: onResume sets the flag and onStop
 * clears it. The two package-private listener classes read the context field and moreMenuPending
 * directly, so those fields are shared state.
 */
package com.privetix.android.base;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.privetix.android.R;
import com.privetix.android.activity.PrivetixSplashActivity;
import com.privetix.android.activity.ExitActivity;
import com.privetix.android.activity.MainActivity;
import com.privetix.android.adapter.MoreMenuAdapter;
import com.privetix.android.api.ApiClient;
import com.privetix.android.download.DownloadManager2;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.tools.AppMode;
import com.privetix.android.tools.AppUtils;
import com.privetix.android.tools.CacheCleaner;
import com.privetix.android.tools.DialogManager;
import com.privetix.android.tools.ForegroundServiceHelper;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.PaidashiManager;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.tools.StringEncoder;
import com.privetix.aprsdk.ApMobileSDK;
import com.download.core.DownloadTask;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.yunfan.net.YFHelper;

import io.galvafen.library.AppManager;
import io.galvafen.library.BaseContext;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工程Activity父类
 * 
 */

public class BaseActivity2 extends android.support.v7.app.AppCompatActivity {
	/**
	 * The last dialog created by showLoadingDialog, kept so dismissLoadingDialog can close it
	 * later.
	 */
	private Dialog loadingDialog;
	/**
	 * Set to this activity in onCreate; the menu listeners use it to build intents.
	 */
	Context context;

	/**
	 * Built once in onCreate by initMoreMenu, so every menu method assumes onCreate has already
	 * run.
	 */
	private Dialog moreMenuDialog;
	/**
	 * Cleared on each menu key press in onKeyDown. While it is false, MoreMenuKeyListener ignores
	 * menu presses that reach the open dialog.
	 */
	boolean moreMenuPending = false;

	/**
	 * Created on the main thread with the activity. onDestroy clears its queue so delayed menu
	 * runnables do not run after the activity is gone.
	 */
	private Handler handler = new Handler();
	private BroadcastReceiver shareReceiver;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Reports the app start to Umeng push before any other setup.
		PushAgent.getInstance(this).onAppStart();
		/** 管理运行中的所有avtivity */
		AppManager.getInstance().addActivity(this);
		context = this;

		// The menu is built before the push and service handling, so it exists by the time any key
		// event can arrive.
		initMoreMenu();
		handleUmengPushClick();
		initMainActivityMode();
		com.zhy.changeskin.SkinManager.getInstance().register(this);
	}

	/**
	 * -- IMPORTANT --
	 * 如需显示Menu，请务必在子Activity把此方法覆写为返回true
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the framework options menu hidden, so the menu key only drives the
		// custom dialog.
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused activity gets its new intent here. Note that handleUmengPushClick reads
		// getIntent(), which still returns the old intent unless setIntent is called.
		handleUmengPushClick();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registered in onStart and unregistered in onStop, so the receiver is active only while
		// the activity is visible.
		registerShareReceiver();
	}

	public boolean isStringEmpty(String s) {
		return s == null || TextUtils.isEmpty(s);
	}

	public Dialog showLoadingDialog(String msg) {
		// If the activity is finishing, no new dialog is created. The method then returns the
		// previous dialog, or null if none was ever shown.
		if (!isFinishing()) { // 如果当期activity已经finish了，就不再弹出对话框了
			loadingDialog = DialogManager.createLoadingDialog(this, msg);
			loadingDialog.show();
		}
		return loadingDialog;
	}

	/**
	 * 关闭加载对话框
	 */
	public void dismissLoadingDialog() {
		// Safe to call repeatedly or before any dialog was shown; it does nothing when there is no
		// dialog or it is already hidden.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			Logger2.d("BaseSherlockFragmentActivity", "dissmissLoadingDialog()");
			loadingDialog.dismiss();
		}
	}

	/**
	 * @see ShareAppReceiver
	 */
	private void registerShareReceiver() {
		if (AppMode.getInstance().isFullMode()) {
			IntentFilter shareApplistIntentFilter = new IntentFilter();
			shareApplistIntentFilter.addAction("com.privetix.android.action.shareapp");
			shareReceiver = new ShareAppReceiver(this);
			// Priority 1000 lets this receiver run early among ordered receivers for the share
			// action.
			shareApplistIntentFilter.setPriority(1000);
			registerReceiver(shareReceiver, shareApplistIntentFilter);
		}
	}

	private void initMainActivityMode() {
		if (AppMode.getInstance().isFullMode()) {
			// Only MainActivity starts the service at creation; other screens rely on the check in
			// onResume.
			if (this instanceof MainActivity) {

				/** start foreground service */
				ForegroundServiceHelper.startService(this);
			}
		}
	}

	public void openHomeTab() {
		Intent intent = new Intent(context, MainActivity.class);
		// MainActivity reads this extra to select a tab, and 0 is the home tab.
		intent.putExtra("setCurrentTabIndex", 0);
		startActivity(intent);
	}

	protected void openMainTab(int position) {
		Intent intentTemp = new Intent(context, MainActivity.class);
		intentTemp.putExtra("setCurrentTabIndex", position);
		startActivity(intentTemp);
	}

	/**
	 * 根据版本渲染 popup菜单的列表
	 */
	private void initMoreMenu() {
		// The dialog is created but not shown; openMoreMenu shows it.
		moreMenuDialog = new Dialog(this, R.style.exit_dialog);
		moreMenuDialog.setCanceledOnTouchOutside(true);
		View contentView = LayoutInflater.from(this).inflate(R.layout.more_menu_contentview, null);
		ListView lv = (ListView) contentView.findViewById(R.id.lv_menu_list);
		/** menu列表 */
		String exitTitle = getString(R.string.app_name);
		String[] moreMenu = getResources().getStringArray(R.array.more_menu_name);
		// The last array entry is always replaced with the exit label built from the app name.
		moreMenu[moreMenu.length - 1] = "退出" + exitTitle;

		/** 非完整模式下menu列表要做部分删减 */
		if (AppMode.getInstance().isFullMode()) {

		} else {
			// Non-full mode drops the first entry. For example, a six-entry array becomes five
			// entries, so list index 0 shows the original second item. MoreMenuItemClickListener
			// adds 1 back to the position.
			moreMenu = Arrays.asList(moreMenu).subList(1, Arrays.asList(moreMenu).size())
					.toArray(new String[0]);
		}
		lv.setAdapter(new MoreMenuAdapter(this, moreMenu));
		moreMenuDialog.setContentView(contentView);
		// The window is set to full width, content height and bottom gravity, so the menu appears
		// as a sheet along the bottom of the screen.
		Window dlgwin = moreMenuDialog.getWindow();
		WindowManager.LayoutParams lp = dlgwin.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dlgwin.setGravity(Gravity.BOTTOM);
		dlgwin.setAttributes(lp);
		// The dialog takes key focus while it is shown, so the menu key must be handled on the
		// dialog as well as in onKeyDown.
		moreMenuDialog.setOnKeyListener(new MoreMenuKeyListener(this));

		lv.setOnItemClickListener(new MoreMenuItemClickListener(this));
	}

	public boolean isMoreMenuShowing() {
		return moreMenuDialog.isShowing();
	}

	public void openMoreMenu() {
		Logger2.d("BaseSherlockFragmentActivity", "openMoreMenu");
		moreMenuDialog.show();
	}

	public void closeMoreMenu() {
		Logger2.d("BaseSherlockFragmentActivity", "closeMoreMenu");
		moreMenuDialog.dismiss();
	}

	public void toggleMoreMenu() {
		Logger2.d("BaseSherlockFragmentActivity", "toggleMoreMenu");
		if (isMoreMenuShowing()) {
			closeMoreMenu();
		} else {
			openMoreMenu();
		}
	}

	/**
	 * 统计umeng通知的点击率
	 */
	private void handleUmengPushClick() {
		if (isFromUmengPush()) {
			// The extra holds the notification's JSON. A missing or malformed value is only logged
			// through the catches below.
			String msg = getIntent().getStringExtra("UMessage");
			// msg是从通知栏获取的json数据，用它来构造一个UMessage
			UMessage msgCopy;
			try {
				msgCopy = new UMessage(new JSONObject(msg));
				UTrack.getInstance(this).trackMsgClick(msgCopy);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs whether or not the message could be tracked.
			reportPushClickEvent();
		}
	}

	private void reportPushClickEvent() {
		int pushType = getIntent().getIntExtra("key_umeng_push_type", 0);
		// Only push type 9 sends this SDK click event; 0 is the default when the extra is missing.
		if (pushType == 9) {
			ApMobileSDK.newInstance().clickEvent("60000009");
		}
	}

	protected boolean isFromUmengPush() {
		return getIntent().getBooleanExtra("key_from_umeng_push", false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// The flag is false only after onStop found the app in the background, so this block runs
		// once per return to the foreground.
		if (PrivetixApplication.isAppForeground == false) {
			if (AppMode.getInstance().isFullMode()) {
				if (!ForegroundServiceHelper.isServiceRunning()) {
					// The splash screen is excluded, so the service waits until a later screen
					// resumes.
					if (!(this instanceof PrivetixSplashActivity)) { // 闪屏的时候不启动前台service
						ForegroundServiceHelper.startService(getApplicationContext());
					}
				}
			}
			// Set after the service check so that later resumes in the same foreground session
			// skip this block.
			PrivetixApplication.isAppForeground = true;
			PaidashiManager.onAppForeground(getApplication());
			Log.d("@@@@", "app1   isAppOnForground+++++++++++++++++++++++ ");
		}

		// Runs on every resume in full mode, telling a running service that the app is in front.
		if (AppMode.getInstance().isFullMode()) {
			if (ForegroundServiceHelper.isServiceRunning()) {
				ForegroundServiceHelper.notifyForeground(getApplicationContext());
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger2.d("BaseSherlockFragmentActivity", "onPause");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger2.d("BaseSherlockFragmentActivity", "onStop");

		// Switching between the app's own activities leaves the app in the foreground, so the flag
		// and service state change only when the app is really hidden.
		if (!AppUtils.isAppOnForeground(this)) {
			PrivetixApplication.isAppForeground = false;
			if (AppMode.getInstance().isFullMode()) {
				ForegroundServiceHelper.notifyBackground(getApplicationContext());
			}
		}

		// Pairs with registerShareReceiver in onStart.
		unregisterShareReceiver();
	}

	/**
	 * 反注冊
	 */
	private void unregisterShareReceiver() {
		// Same mode check as registration, so the receiver is only unregistered when it could have
		// been registered.
		if (AppMode.getInstance().isFullMode()) {
			if (shareReceiver != null) {
				unregisterReceiver(shareReceiver);
			}
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		Logger2.d("BaseSherlockFragmentActivity", "onDestroy");

		// 移除所有未执行的回调和消息
		handler.removeCallbacksAndMessages(null);

		// Removes the entry that onCreate added to AppManager.
		AppManager.getInstance().removeActivity(this);

		com.zhy.changeskin.SkinManager.getInstance().unregister(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger2.d("BaseSherlockFragmentActivity", "onKeyDown----keycode = " + keyCode + " (menu=82) ");
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU: {

			/** 菜单键：切换更多菜单 */
			moreMenuPending = false;

			// Posted before toggling; the runnable fires 200 ms after the key press.
			handler.postDelayed(new MoreMenuRunnable(this), 200);
			Logger2.d("BaseSherlockFragmentActivity", "line------------333");
			toggleMoreMenu();
			// Returning true consumes the menu key so the framework does no further handling.
			ret = true;
			break;
		}
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;

	}

	/**
	 * Tears down app-wide state in a fixed order: persist the encoded user info, clear caches,
	 * disconnect IM, cancel download notifications, clean up YFHelper, quit the SDK, close the API
	 * client and report the exit. Killing the process must come last because nothing after it
	 * runs.
	 */
	public void exitApp() {

		AppManager.getInstance().AppExit((BaseContext) getApplicationContext());

		if (PrivetixApplication.userInfo != null) {
			// Saved before the cache is cleared, in encoded form under the key login_user_info.
			SpUtils.putString(this, "login_user_info", StringEncoder.encode(PrivetixApplication.userInfo.toString()));
		}

		/** clear cache */
		CacheCleaner.clearCache(this);

		/** im disconnect */
		ImManger.disconnect(getApplicationContext());

		/** 下载模块释放全部的notifications */
		cancelDownloadNotifications();

		/** 得到实例后，做一次清理 */
		YFHelper.getInstance().clean();

		AppManager.getInstance().AppExit((BaseContext) getApplicationContext());

		/** aprmobilesdk quit */
		ApMobileSDK.newInstance().quit();

		// 关闭Api客户端
		ApiClient.getInstance(this).close();

		PaidashiManager.onAppExit(getApplication());

		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * 取消通知栏中的notification
	 */
	private void cancelDownloadNotifications() {
		/** 下载模块释放全部的notifications */
		List<DownloadTask> downloadTask = DownloadManager2.getInstance().getTasks();
		// Does nothing when the task list is null or empty.
		if (downloadTask != null && downloadTask.size() > 0) {
			NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(
					Context.NOTIFICATION_SERVICE);
			for (DownloadTask task : downloadTask) {
				// Cancels each download task's notification by its id.
				notificationManager.cancel(Integer.valueOf(task.getNotificationId()).intValue());
			}
		}
	}

	protected void setActionBarCustomView(View view) {
		// Both wrappers pass withPlus false, which removes the action bar shadow on Lollipop and
		// above.
		setActionBarView(view, false, false);
	}

	protected void setActionBarCustomViewSkinned(View view) {
		setActionBarView(view, false, true);
	}

	/**
	 * 设置自定义视图
	 * 
	 * @param withPlus
	 *            为false时在5.0以上去掉actionbar阴影
	 * @param applySkin
	 *            是否应用皮肤
	 */
	protected void setActionBarView(View view, boolean withPlus, boolean applySkin) {
		ActionBar actionBar = getSupportActionBar();

		/** actionbar大小 */
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		if (!withPlus) {
			// The elevation API exists only from Lollipop, so older versions keep their default
			// shadow.
			if (actionBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				actionBar.setElevation(0.0f);
			}
		}
		// The custom view fills the bar. The next line zeroes the Toolbar's content insets so the
		// view reaches both edges.
		actionBar.setCustomView(view, params);
		((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);

		if (applySkin) {
			applySkin(view);
		}
	}

	protected void startExitActivityForResult() {
		Intent startExitActivityIntent = new Intent(this, ExitActivity.class);
		// The result comes back in onActivityResult under request code 4230.
		startActivityForResult(startExitActivityIntent, 4230);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The SSO callback is skipped when the package name contains "alpha" or "beta".
		if (!getPackageName().contains("alpha")
				&& !getPackageName().contains("beta")) {
			UMSsoHandler ssoHandler = PrivetixApplication.getLoginService(this).getConfig().getSsoHandler(requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}

		// Only an OK result from the exit screen shuts the app down; a cancel leaves it running.
		if (requestCode == 4230 && resultCode == RESULT_OK) {
			exitApp();
		}
	}

	/** The screen's number for analytics page views; no report reads it, so it is not kept. */
	protected void setPageId(int pageId) {
	}

	protected void startActivityByClass(Class activityClassName) {
		Intent intent = new Intent(this, activityClassName);
		startActivity(intent);
	}

	protected boolean isAppModeOn() {
		return AppMode.getInstance().isFullMode();
	}

	protected void applySkin(View view) {
		com.zhy.changeskin.SkinManager.getInstance().injectSkin(view);
	}
}
