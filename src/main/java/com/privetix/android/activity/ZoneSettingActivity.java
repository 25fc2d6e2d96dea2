/*
 * Builds a settings screen that mixes local preferences with settings held by PaidashiManager.
 * onCreate wires views in findView, fills them in initData, then registers for LoginEvent on
 * EventBus2; initData must follow findView because it uses the switches and toolbar that findView
 * looks up. Server-backed values arrive asynchronously in applySettings, which sets qualityLoaded
 * and stores the current quality and source as view tags that chooseQuality and chooseVideoSource
 * read later. One loadingDialog field is shared by every step that shows progress, and showLoading
 * replaces whatever dialog is up. Cache clearing runs in ClearCacheTask off the UI thread.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.entity.LoginEvent;
import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.tools.AnalyticsUtils;
import com.privetix.android.tools.AppMode;
import com.privetix.android.tools.DensityUtils;
import com.privetix.android.tools.ImageCacheUtils;
import com.privetix.android.tools.LoginManager;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.OfflineStoragePaths;
import com.privetix.android.tools.PaidashiManager;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.tools.StringUtils2;
import com.privetix.android.download.DownloadManager2;
import com.privetix.android.widget.ActionDialog;
import com.privetix.android.widget.LoadingDialog;
import com.privetix.bus.EventBus2;
import com.kyleduo.switchbutton.SwitchButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 区域 - 设置
 *
 */
public class ZoneSettingActivity extends BaseActivity2 implements View.OnClickListener {
	private String mActionBarTitle = "设置";
	ImageView mSwitchBtnImg;
	private TextView mClearCacheTxt;
	SwitchButton pushSwitch;
	private View settingContent;
	private LinearLayout settingToolbar;
	boolean pendingFlag = false;
	TextView qualityTextView;
	TextView videoSourceTextView;
	private boolean qualityLoaded = false;

	LoadingDialog loadingDialog;
	ActionDialog accountDialog = null;
	private SwitchButton mSwitch1;

	private TextView appModeTextView;
	private TextView offlineDataPathTextView;

	//画质选项最高值
	private int maxQuality = Integer.MAX_VALUE;
	//画质选项推荐值
	private int recommendedQuality = - 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_settings);
		initActionBar();
		findView();
		initData();
		EventBus2.register(this);
	}

	/**
	 * Sums the ImageCacheUtils directory and the ImageLoader disk cache directory. When
	 * getCacheDir returns null the result is 0, and the ImageLoader directory is not counted
	 * either. Each directory is measured by dirSize, so only files directly inside it count.
	 */
	private long computeCachedSize() {
		long size = 0;
		String path = ImageCacheUtils.getCacheDir(this);
		if (path != null) {
			File f = new File(path);
			size = dirSize(f);
			Logger2.log("ZoneSettingActivity", "downloadVideoSize  pic --- " + size);

			File imagePath = ImageLoader.getInstance().getDiskCache().getDirectory();
			size += dirSize(imagePath);
			Logger2.log("ZoneSettingActivity", "downloadVideoSize  pic and imageloader --- " + size);
		}
		return size;
	}

	private void initData() {
		// Defaults to true, so a device with no stored flag shows push as on.
		pushEnabled = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean(
			"flag_push_msg_switch", true);
		pushSwitch.setChecked(pushEnabled);
		pushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));
		// The toolbar row and the two server-backed switches stay hidden or disabled until
		// applySettings receives the settings. The loading dialog covers the request meanwhile.
		settingToolbar.setVisibility(View.GONE);
		recordSoundSwitch.setEnabled(false);
		uploadSwitch.setEnabled(false);
		showLoading(3, "加载配置中...", this);
		// The reply is handled through SettingsResultCallback, which is given this activity.
		PaidashiManager.getInstance().requestSettings(getApplication(), new SettingsResultCallback(this));
		AppMode.Mode mode = AppMode.getInstance().getMode();
		String modeStr;
		if (mode == AppMode.Mode.PRIVETIX) {
			modeStr = getString(R.string.app_mode_privetix);
		} else {
			modeStr = getString(R.string.app_mode_xifen);
		}
		// Any mode other than PRIVETIX is labelled with app_mode_xifen.
		appModeTextView.setText("切换模式（当前为" + modeStr + "）");
	}

	/**
	 * Reads the settings Bundle and enables the controls. A quality outside 1..4 is replaced by 1,
	 * so 0 (what getInt returns for a missing key) becomes 1, and the label and tag get a value in
	 * range.
	 */
	void applySettings(Bundle data) {
		int quality = data.getInt("settings_quality");
		if (quality < 1 || quality > 4) {
			quality = 1;
		}
		int videoSource = data.getInt("settings_store");
		boolean wifiSetting = data.getBoolean("settings_wifi");
		boolean toolbarSetting = data.getBoolean("settings_toolbar");
		boolean voiceSetting = data.getBoolean("settings_voice");
		// Until this runs, maxQuality and recommendedQuality keep Integer.MAX_VALUE and -1; a
		// missing key makes either one 0.
		maxQuality = data.getInt("settings_highest_quality");
		recommendedQuality = data.getInt("settings_suggest");
		settingToolbar.setEnabled(true);
		uploadSwitch.setEnabled(true);
		recordSoundSwitch.setEnabled(true);

		// The toolbar row, hidden in initData, is shown and given a click handler only when
		// settings_toolbar is false; when it is true the row stays hidden.
		if (! toolbarSetting) {
			Logger2.log("ZoneSettingActivity", "窗口设置结果：" + toolbarSetting + ",启动系统设置窗口");
			settingToolbar.setVisibility(View.VISIBLE);
			settingToolbar.setOnClickListener(new CacheClearClickListener(this));
		}
		// On the first call no listener from this class is on these switches yet, so setting their
		// initial state sends no update; the listeners are attached just below.
		recordSoundSwitch.setChecked(voiceSetting);
		uploadSwitch.setChecked(wifiSetting);
		qualityTextView.setText(PaidashiManager.getQualityName(quality));
		// The tags hold the numeric value as an Integer. chooseQuality and chooseVideoSource cast
		// them back, which is why both check qualityLoaded first.
		qualityTextView.setTag(quality);
		videoSourceTextView.setText(PaidashiManager.getVideoSourceName(videoSource));
		videoSourceTextView.setTag(videoSource);
		recordSoundSwitch.setOnCheckedChangeListener(new VoiceSwitchListener(this));
		uploadSwitch.setOnCheckedChangeListener(new WifiSwitchListener(this));
		qualityLoaded = true;
	}

	/**
	 * Adds the lengths of the regular files directly in dir; subdirectories are skipped, not
	 * descended into. listFiles returns null when dir is not a directory or cannot be read, which
	 * gives 0.
	 */
	private long dirSize(File dir) {
		long result = 0;
		File[] fileList = dir.listFiles();
		if (fileList != null) {
			for (File aFileList : fileList) {
				if (aFileList.isFile()) {
					result += aFileList.length();
				}
			}
		}
		return result;
	}

	//保留一位小数
	private String formetFileSize(long fileS) {
		String fileSizeString = "";
		// Zero or negative sizes yield "0" with no unit.
		if (fileS <= 0) {
			fileSizeString = "0";
		} else {
			DecimalFormat df = new DecimalFormat("#,##0.#");

			String[] units = { "B", "K", "M", "G", "T" };
			// Picks the unit from the base-1024 logarithm. For 1536, log10(1536)/log10(1024) ≈
			// 1.06, which truncates to 1, so 1536/1024 = 1.5 is formatted as "1.5K". For 500 the
			// group is 0, giving "500B".
			int digitGroups = (int) (Math.log10(fileS) / Math.log10(1024));
			fileSizeString = df.format(fileS / Math.pow(1024, digitGroups)) + units[digitGroups];

		}
		return fileSizeString;
	}

	/**
	 * After initData this mirrors the stored flag_push_msg_switch; togglePush sets it true when
	 * push is turned on.
	 */
	boolean pushEnabled = false;
	SwitchButton recordSoundSwitch;
	SwitchButton uploadSwitch;

	/**
	 * Turning push on updates the image toggle, enables the PushAgent and persists the flag with
	 * commit, which writes synchronously. Turning it off only opens a confirmation dialog and
	 * hands that dialog to PushDisableConfirmCallback; on that path this method leaves pushEnabled
	 * and the stored flag unchanged.
	 */
	private void togglePush(boolean enabled) {
		if (enabled) {
			mSwitchBtnImg.setImageResource(R.drawable.zone_btn_on);
			SharedPreferences setting = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
			PushAgent mPushAgent = PushAgent.getInstance(this);
			mPushAgent.enable();
			setting.edit().putBoolean("flag_push_msg_switch", true).commit();
			pushEnabled = true;
		} else {
			ActionDialog pushDialog = new ActionDialog(this);
			pushDialog.setContent(null, "酱紫就无法收到最新最好玩的精彩内容了哦~", "继续关闭", "取消", 0,
				DensityUtils.dip2px(this, 30f), DensityUtils.dip2px(this, 20f),
				DensityUtils.dip2px(this, 20f), DensityUtils.dip2px(this, 20f));
			pushDialog.setActionListener(new PushDisableConfirmCallback(this, pushDialog));
			pushDialog.show();
		}
	}

	/**
	 * Looks up views and registers this activity as the click handler for each settings row.
	 */
	private void findView() {
		findViewById(R.id.rel_clear_cache).setOnClickListener(this);
		findViewById(R.id.rel_check_update).setOnClickListener(this);
		findViewById(R.id.rel_about_privetix).setOnClickListener(this);
		findViewById(R.id.rel_contact_us).setOnClickListener(this);
		findViewById(R.id.rel_app_mode).setOnClickListener(this);
		findViewById(R.id.img_logout).setOnClickListener(this);
		findViewById(R.id.rel_pds_setting_video_quality).setOnClickListener(this);
		findViewById(R.id.rel_pds_setting_video_source).setOnClickListener(this);
		findViewById(R.id.rel_offline_data_set_path).setOnClickListener(this);

		mSwitchBtnImg = (ImageView) findViewById(R.id.iv_switch_btn);
		mSwitchBtnImg.setOnClickListener(this);
		if (pushEnabled) {
			mSwitchBtnImg.setImageResource(R.drawable.zone_btn_on);
		} else {
			mSwitchBtnImg.setImageResource(R.drawable.zone_btn_off);
		}

		mClearCacheTxt = (TextView) findViewById(R.id.tv_clear_cache);
		qualityTextView = (TextView) findViewById(R.id.tv_setting_video_quality_value);
		videoSourceTextView = (TextView) findViewById(R.id.tv_setting_video_source_tip_value);
		// computeCachedSize walks both directories, and it is called again to build the text when
		// the size is positive.
		if (computeCachedSize() > 0) {
			mClearCacheTxt.setText("清除图片缓存（" + formetFileSize(computeCachedSize()) + "）");
		} else {
			mClearCacheTxt.setText("清除图片缓存");
		}
		// The exit row is shown only while PrivetixApplication.userInfo holds a user.
		if (PrivetixApplication.userInfo != null) {
			findViewById(R.id.rel_exit).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.rel_exit).setVisibility(View.GONE);
		}
		pushSwitch = (SwitchButton) findViewById(R.id.zone_btn_switch2);
		mSwitch1 = (SwitchButton) findViewById(R.id.zone_btn_switch1);
		recordSoundSwitch = (SwitchButton) findViewById(R.id.zone_btn_switch_record_sound);
		uploadSwitch = (SwitchButton) findViewById(R.id.zone_btn_switch_upload);
		settingToolbar = (LinearLayout) findViewById(R.id.ll_setting_toolbar);
		settingContent = findViewById(R.id.pds_setting_content);

		// On API levels above 9 the SwitchButton controls push. At 9 and below, the ImageView
		// toggle handled in onClick replaces it.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			mSwitchBtnImg.setVisibility(View.GONE);
			pushSwitch.setVisibility(View.VISIBLE);
		} else {
			mSwitchBtnImg.setVisibility(View.VISIBLE);
			pushSwitch.setVisibility(View.GONE);
		}
		appModeTextView = (TextView) findViewById(R.id.tv_app_mode);
		offlineDataPathTextView = (TextView) findViewById(R.id.tv_offline_path);
	}

	@Override
	protected void onResume() {
		// Refreshed on every resume, so a path chosen in ChooseOfflineVideoPathActivity appears on
		// return.
		offlineDataPathTextView.setText(OfflineStoragePaths.getStoragePathName(this));
		super.onResume();
	}

	/**
	 * An inner class, so it shares the activity's loadingDialog and mClearCacheTxt. Its only use,
	 * in onClick, passes the activity as the context.
	 */
	class ClearCacheTask extends AsyncTask<Void, Void, Void> {
		private Context context;

		public ClearCacheTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showLoading(3, "清理中...", context);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the UI thread and deletes the ImageCacheUtils directory and the ImageLoader disk cache.
			String cache = ImageCacheUtils.getCacheDir(context);
			Logger2.log("ZoneSettingActivity", "清除目录-->" + cache);
			SpUtils.deleteDir(new File(cache));
			ImageLoader.getInstance().getDiskCache().clear();
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// Back on the UI thread, this replaces the progress dialog with a type-1 message and
			// resets the label so it no longer shows a size.
			showLoading(1, "清理成功！", context);
			mClearCacheTxt.setText("清除缓存");
			DownloadManager2.getInstance().clearCache();
			super.onPostExecute(aVoid);
		}
	}

	/**
	 * Shows progress and sends one key/value pair through PaidashiManager; SettingSaveCallback is
	 * given the value being saved.
	 */
	final void updateSetting(final String key, final Object value) {
		showLoading(3, "修改中...", this);
		PaidashiManager.sendBundleValue(getApplication(), key, value,
			new SettingSaveCallback(this, value));
	}

	private void chooseQuality() {
		// Ignored until applySettings has run, because the current quality tag is unset before
		// that.
		if (qualityLoaded) {
			PaidashiManager.showQualityDialog(this, (Integer) qualityTextView.getTag(),
				0, 0, new QualitySelectCallback(this));
		}
	}

	/**
	 * Shows a tip dialog saying the device resolution is below what the named quality needs, with
	 * the quality name coloured by a span.
	 */
	void previewQuality(int quality) {
		final Dialog tipDialog = new Dialog(ZoneSettingActivity.this);
		// 去边框
		tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature above must come before setContentView, as Android requires. A
		// ColorDrawable with colour 0 makes the window background transparent.
		tipDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		View view = View.inflate(ZoneSettingActivity.this, R.layout.dialog_quality_setting_tip, null);
		tipDialog.setContentView(view);
		tipDialog.getWindow().setLayout(DensityUtils.dip2px(ZoneSettingActivity.this, 300f),
			LayoutParams.WRAP_CONTENT);
		view.findViewById(R.id.tv_tip_sure).setOnClickListener(
			new DialogDismissClickListener(this, tipDialog));

		String qualityName = PaidashiManager.getQualityName(quality);
		SpannableString span = new SpannableString("你的手机分辨率未达到" + qualityName + "清晰度的最低要求，无法设置该档次哦。");
		ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(0xffff0000);
		// The span covers only the quality name. The prefix is 10 characters, so for a name of
		// length n the coloured range is [10, 10+n).
		int length = "你的手机分辨率未达到".length();
		span.setSpan(orangeColorSpan, length, length + qualityName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		TextView contentView = (TextView) view.findViewById(R.id.tv_tip_content);
		contentView.setText(span);
		tipDialog.show();
	}

	/**
	 * Uses the same guard as chooseQuality, because the source tag is also set only in
	 * applySettings.
	 */
	private void chooseVideoSource() {
		if (qualityLoaded) {
			PaidashiManager.showVideoSourceDialog(this, (Integer) videoSourceTextView.getTag(),
				new StoreSelectCallback(this));
		}
	}

	/**
	 * 显示LoadingDialog
	 *
	 * @param loadingType 显示哪一种Loading类型
	 * @param message     提示文本
	 */
	void showLoading(int loadingType, String message, Context context) {
		// Cancels any dialog still showing, so at most one LoadingDialog from this screen is
		// visible and the field holds the latest one.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
		loadingDialog = new LoadingDialog(context);
		// Types 1, 2 and 3 map to the LoadingDialog codes 161, 162 and 163; any other value keeps
		// 291.
		int type = 291;
		switch (loadingType) {
			case 1:
				type = 161;
				break;
			case 2:
				type = 162;
				break;
			case 3:
				type = 163;
				break;
			default:
				break;
		}
		loadingDialog.setType(type, message);
		loadingDialog.show();
	}

	final void cancelLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
	}

	/**
	 * Shows progress, asks UmengUpdateAgent for an update with auto popup off, and gives the
	 * result to UpdateResultListener.
	 */
	private void checkForUpdate() {
		showLoading(3, " 检查中...", this);
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UpdateResultListener(this));
	}

	@Override
	protected void onDestroy() {
		if (PrivetixApplication.userInfo == null) {
			Logger2.log("ZoneSettingActivity", "ZoneSettingActivity.onDestroy()--PrivetixApplication.loginUserInfo == null");
		} else {
			Logger2.log("ZoneSettingActivity", "ZoneSettingActivity.onDestroy()--PrivetixApplication.loginUserInfo != null");
		}
		// Dismissing here keeps the dialog from outliving the destroyed activity's window.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
		// The check means unregister is only called when this activity is actually registered.
		if (EventBus2.isRegistered(this)) {
			EventBus2.unregister(this);
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Handles clicks from the settings rows registered in findView and from the back button
		// registered in initActionBar.
		switch (v.getId()) {
			case R.id.rel_back:
				finish();
				break;
			// This is the image toggle used at API 9 and below. togglePush(false) only asks for
			// confirmation.
			case R.id.iv_switch_btn:
				if (pushEnabled) {
					togglePush(false);
				} else {
					togglePush(true);
				}
				break;
			case R.id.rel_pds_setting_video_quality:
				chooseQuality();
				break;
			case R.id.rel_pds_setting_video_source:
				chooseVideoSource();
				break;
			case R.id.rel_offline_data_set_path:
				intent = new Intent(this, ChooseOfflineVideoPathActivity.class);
				startActivity(intent);
				break;
			case R.id.rel_clear_cache:
				new ClearCacheTask(this).execute();
				break;
			case R.id.rel_check_update:
				checkForUpdate();
				break;
			case R.id.rel_about_privetix:
				startActivity(new Intent(this, AboutActivity.class));
				break;
			case R.id.rel_contact_us:
				startActivity(new Intent(this, UMfbCustomActivity.class));
				break;
			case R.id.rel_app_mode:
				intent = new Intent(this, SelectAppModeActivity.class);
				startActivity(intent);
				AnalyticsUtils.onEvent("setting_qiehuan_click");
				break;
			case R.id.img_logout:
				// Closes any earlier warning so repeated taps don't stack dialogs.
				if (accountDialog != null && accountDialog.isShowing()) {
					accountDialog.cancel();
				}
				String mUserInfoStr = SpUtils.getString(this, "sp_myinfo_json", "");
				ZoneMineInfo info = ZoneMineInfo.getInfoFromJson(mUserInfoStr);
				// Warns only when the cached profile parses and shows no QQ, WeChat or Weibo
				// binding and no phone or email. A missing or unparseable profile (info null) goes
				// straight to login, as a bound account does.
				if (info != null && ! info.bindQQ && ! info.bindWeChat && ! info.bindWeibo &&
					StringUtils2.isEmpty((CharSequence) info.phone) && StringUtils2.isEmpty((CharSequence) info.email)) {
					accountDialog = new ActionDialog(this);
					accountDialog.setActionListener(new SwitchAccountCallback(this));
					accountDialog.setContent(null, "你的账号还没绑定手机/邮箱，切换账号后可能永久无法再找回哦！", "继续切换", "立即绑定", 0,
						DensityUtils.dip2px(this, 30f), DensityUtils.dip2px(this, 20f),
						DensityUtils.dip2px(this, 19f), DensityUtils.dip2px(this, 19f));
					accountDialog.show();
				} else {
					Intent mIntent = new Intent(this, LoginActivity.class);
					mIntent.putExtra("from", "switchAccount");
					startActivity(mIntent);
				}
				break;
		}
	}

	/**
	 * Shows the same warning as the disable path of togglePush, but built for a given context. A
	 * cancel listener means dismissing it with back is handled by QualityCancelListener.
	 */
	void showPushCloseDialog(final Context context) {
		final ActionDialog dialog = new ActionDialog(context);
		dialog.setContent(null, "酱紫就无法收到最新最好玩的精彩内容了哦~", "继续关闭", "取消", 0,
			DensityUtils.dip2px(context, 30f), DensityUtils.dip2px(context, 20f),
			DensityUtils.dip2px(context, 20f), DensityUtils.dip2px(context, 20f));
		dialog.setActionListener(new PushDisableCallback(this, context, dialog));
		dialog.setOnCancelListener(new QualityCancelListener(this, dialog));
		dialog.show();
	}

	/**
	 * Uses the shared zone action bar layout with only the back button visible; a click on it
	 * reaches the rel_back case in onClick.
	 */
	private void initActionBar() {
		LayoutInflater mInflater = LayoutInflater.from(this);
		View actionbar_layout = mInflater.inflate(R.layout.actionbar_zone_mine, null);

		actionbar_layout.findViewById(R.id.rel_back)
			.setVisibility(View.VISIBLE);
		actionbar_layout.findViewById(R.id.tv_bar_left)
			.setVisibility(View.GONE);
		actionbar_layout.findViewById(R.id.tv_bar_right)
			.setVisibility(View.GONE);
		actionbar_layout.findViewById(R.id.rel_back).setOnClickListener(this);
		((TextView) actionbar_layout.findViewById(R.id.tv_title)).setText(mActionBarTitle);
		setActionBarCustomViewSkinned(actionbar_layout);
	}

	/**
	 * EventBus2 calls this for LoginEvent once onCreate has registered the activity. Only process
	 * type 1 is handled: it logs out, hides the exit row and closes the screen. Null events and
	 * other types are ignored.
	 */
	public void onEvent(LoginEvent event) {
		if (event == null) {
			return;
		}
		switch (event.getLoginProcessType()) {
			case 1:
				LoginManager.exitLogin(this, false);
				findViewById(R.id.rel_exit).setVisibility(View.GONE);
				finish();
				break;
		}
	}

}
