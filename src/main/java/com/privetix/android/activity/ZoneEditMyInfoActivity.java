/*
 * Shows and edits the signed-in user's profile. onCreate shows the cached JSON copy at once when
 * it yields info, then asks the server, and isLoading keeps loads from overlapping;
 * MyInfoResponseHandler handles the reply. Each row opens an editor screen, a dialog, or the bind
 * or unbind flow for QQ, WeChat and Weibo. onResume reloads when an editor has set
 * need_to_refresh_info. The avatar path runs the camera or the album, then ClipPictureActivity,
 * and a finished clip reloads the info.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.listener.DialogActionListener;
import com.privetix.android.tools.DensityUtils;
import com.privetix.android.tools.LoginManagerBase;
import com.privetix.android.tools.QqLoginManager;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.tools.image.ImageLoader;
import com.privetix.android.widget.ActionDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 编辑资料: loads my info (cached in "sp_myinfo_json"), shows it, and opens the editors of the
 * nickname, gender, password, email and phone, the avatar clip, and binds / unbinds QQ, WeChat
 * and Weibo. Editors set "need_to_refresh_info", which reloads the info on return.
 */
public class ZoneEditMyInfoActivity extends BaseActivity2 implements View.OnClickListener, ImageLoader.LoadCallback {
	/**
	 * Request codes that onActivityResult tells apart: camera and album results lead on to the
	 * clip, and the clip result leads to a reload.
	 */
	static final int REQUEST_CAMERA = 1;
	static final int REQUEST_ALBUM = 2;
	static final int REQUEST_CLIP = 3;

	ZoneMineInfo mineInfo;
	ActionDialog confirmDialog;
	ActionDialog actionDialog;
	PullToRefreshScrollView refreshScrollView;
	boolean isRefreshing = false;
	/**
	 * While true, requestMyInfo returns without sending, so loads do not overlap.
	 */
	boolean isLoading = false;
	/**
	 * Set when a third-party bind request is sent.
	 */
	boolean isBinding = false;
	boolean infoLoaded = false;
	String errorMessage = "获取资料失败，请下拉重试";
	String networkErrorMsg = "网络不给力，请稍后重试";

	final ResultDisplay result = new ResultDisplay(this);
	final QqLoginManager qqLoginManager = new QqLoginManager();
	ImageView avatarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_edit_my_info);
		initActionBar();
		avatarView = (ImageView) findViewById(R.id.iv_my_info_avatar);
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.sv_my_info);
		refreshScrollView.setOnRefreshListener(new MyInfoRefreshListener(this));
		// Every row, including the avatar and the three platforms, goes through onClick.
		int[] rows = {R.id.rel_my_info_avatar, R.id.rel_my_info_nickname, R.id.rel_my_info_gender,
				R.id.rel_my_info_password, R.id.rel_my_info_email, R.id.rel_my_info_phone,
				R.id.rel_my_info_qq, R.id.rel_my_info_wechat, R.id.rel_my_info_weibo};
		for (int id : rows) {
			findViewById(id).setOnClickListener(this);
		}
		// A finished QQ login goes to the same kind of callback that the other platforms'
		// authorize is given.
		qqLoginManager.setLoginListener(new MyInfoThirdPartyBindCallback(this));
		// When the cache yields info it is shown at once, before any network reply.
		mineInfo = ZoneMineInfo.getInfoFromJson(SpUtils.getString(this, "sp_myinfo_json", ""));
		if (mineInfo != null) {
			showMyInfo();
		}
		requestMyInfo();
	}

	private void initActionBar() {
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, "编辑资料", null));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before the request, so a single edit causes a single reload.
		if (SpUtils.get(this, "need_to_refresh_info", false)) {
			SpUtils.put(this, "need_to_refresh_info", false);
			requestMyInfo();
		}
	}

	/** Loads my info; MyInfoResponseHandler shows it. */
	void requestMyInfo() {
		// Without a signed-in user the screen closes, since every request here needs the bid.
		if (PrivetixApplication.userInfo == null) {
			finish();
			return;
		}
		if (isLoading) {
			return;
		}
		isLoading = true;
		PrivetixHttp.getWithoutParams(this, "http://m.videoapp.example/mobile/apps/apps.php?module=user&func=myInfo&bid="
				+ PrivetixApplication.userInfo.bid, new MyInfoResponseHandler(this));
	}

	void showMyInfo() {
		setText(R.id.tv_my_info_nickname, mineInfo.nickname);
		// Gender 1 and 2 map to the male and female text, and any other value shows as not set.
		setText(R.id.tv_my_info_gender, mineInfo.gender == 1 ? "男" : (mineInfo.gender == 2 ? "女" : "未设置"));
		setText(R.id.tv_my_info_password, mineInfo.resetPassword ? "修改" : "未设置");
		setText(R.id.tv_my_info_email, TextUtils.isEmpty(mineInfo.email) ? "未绑定" : mineInfo.email);
		setText(R.id.tv_my_info_phone, TextUtils.isEmpty(mineInfo.phone) ? "未绑定" : mineInfo.phone);
		refreshBindViews();
	}

	void refreshBindViews() {
		setText(R.id.tv_my_info_qq, mineInfo.bindQQ ? "已绑定" : "未绑定");
		setText(R.id.tv_my_info_wechat, mineInfo.bindWeChat ? "已绑定" : "未绑定");
		setText(R.id.tv_my_info_weibo, mineInfo.bindWeibo ? "已绑定" : "未绑定");
	}

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	void showResult(boolean visible, int type, String text) {
		result.show(visible, type, text);
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		if (bitmap != null) {
			avatarView.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.rel_back) {
			finish();
			return;
		}
		// Until info has loaded from the cache or the server, every row except back only shows a
		// notice, because the editors need values from mineInfo.
		if (mineInfo == null) {
			showConfirm("资料还没有加载好，请稍后再试", null, "我知道了", new MyInfoLoginCallback(this));
			return;
		}
		switch (id) {
			case R.id.rel_my_info_avatar:
				showAvatarDialog();
				break;
			case R.id.rel_my_info_nickname:
				startActivity(new Intent(this, ZoneEditNickActivity.class).putExtra("nickname", mineInfo.nickname));
				break;
			case R.id.rel_my_info_gender:
				startActivity(new Intent(this, ZoneEditGenderActivity.class).putExtra("gender", mineInfo.gender));
				break;
			case R.id.rel_my_info_password:
				startActivity(new Intent(this, ZoneEditPwdActivity.class));
				break;
			case R.id.rel_my_info_email:
				// An empty email opens the bind screen; a bound one is only shown in a dialog,
				// with no change offered.
				if (TextUtils.isEmpty(mineInfo.email)) {
					startActivity(new Intent(this, ZoneBindEmailActivity.class));
				} else {
					showBoundEmailDialog();
				}
				break;
			case R.id.rel_my_info_phone:
				if (TextUtils.isEmpty(mineInfo.phone)) {
					// bind_type 1 means a first bind in ZoneAlterBindPhone; a bound phone opens
					// the screen that shows it instead.
					startActivity(new Intent(this, ZoneAlterBindPhone.class).putExtra("bind_type", 1));
				} else {
					startActivity(new Intent(this, ZoneShowBindPhoneActivity.class).putExtra("BINDED_STR", mineInfo.phone));
				}
				break;
			case R.id.rel_my_info_qq:
				onThirdPartyClicked(mineInfo.bindQQ, "QQ", new MyInfoQqBindCallback(this), SHARE_MEDIA.QQ);
				break;
			case R.id.rel_my_info_wechat:
				onThirdPartyClicked(mineInfo.bindWeChat, "微信", new MyInfoWeChatBindCallback(this), SHARE_MEDIA.WEIXIN);
				break;
			case R.id.rel_my_info_weibo:
				onThirdPartyClicked(mineInfo.bindWeibo, "微博", new MyInfoWeiboBindCallback(this), SHARE_MEDIA.SINA);
				break;
		}
	}

	/** A bound platform asks before unbinding (refused for the only way left to log in); else binds it. */
	private void onThirdPartyClicked(boolean bound, String name, DialogActionListener unbindCallback, SHARE_MEDIA platform) {
		// Unbinding is refused when it would leave no way to log in. For example, with no password
		// set and only QQ bound, the count is 1.
		if (bound && countLoginWays() <= 1) {
			showConfirm("这是你唯一的登录方式，请先设置密码", null, "我知道了", new MyInfoNoopLoginCallback(this));
		} else if (bound) {
			showConfirm("确定解除" + name + "绑定？", "解除绑定", "取消", unbindCallback);
		} else {
			// QQ binds through qqLoginManager, whose listener was set in onCreate. WeChat and
			// Weibo go through the shared authorize, each with its own request code.
			if (platform == SHARE_MEDIA.QQ) {
				qqLoginManager.deleteQqOauth(this, null);
			} else {
				LoginManagerBase.authorize(this, PrivetixApplication.getLoginService(this), platform,
						platform == SHARE_MEDIA.SINA ? 6416 : 6407, new MyInfoThirdPartyBindCallback(this));
			}
		}
	}

	private int countLoginWays() {
		// Counts the password and each bound platform; phone and email are not counted as login
		// ways here.
		return (mineInfo.resetPassword ? 1 : 0) + (mineInfo.bindQQ ? 1 : 0) + (mineInfo.bindWeChat ? 1 : 0) + (mineInfo.bindWeibo ? 1 : 0);
	}

	private void showConfirm(String content, String confirmText, String cancelText, DialogActionListener listener) {
		// An open confirm dialog is cancelled first, so only one is shown at a time.
		if (confirmDialog != null && confirmDialog.isShowing()) {
			confirmDialog.cancel();
		}
		confirmDialog = new ActionDialog(this);
		confirmDialog.setContent(null, content, confirmText, cancelText, 0, DensityUtils.dip2px(this, 30f),
				DensityUtils.dip2px(this, 20f), DensityUtils.dip2px(this, 20f), DensityUtils.dip2px(this, 20f));
		confirmDialog.setActionListener(listener);
		confirmDialog.show();
	}

	/** type "qq", "weChat" or "weibo"; UnbindThirdPartyResponseHandler clears the binding shown. */
	void unbindThird(String type) {
		RequestParams params = new RequestParams();
		params.put("bid", PrivetixApplication.userInfo.bid);
		params.put("type", type);
		PrivetixHttp.postWithParams(this, "http://m.videoapp.example/mobile/apps/apps.php?module=user&func=unbindThird",
				params, new UnbindThirdPartyResponseHandler(this, type));
	}

	/** url from MyInfoThirdPartyBindCallback; type "weibo", "weChat" or "qqSDK". */
	void requestBindThird(String url, String type) {
		isBinding = true;
		// isBinding is set before sending, and the handler is given the platform type.
		PrivetixHttp.getWithoutParams(this, url, new ZoneEditMyInfoBindHandler(this, type));
	}

	private void showAvatarDialog() {
		Dialog dialog = new Dialog(this, R.style.action_dialog);
		dialog.setContentView(R.layout.dialog_my_info_avatar);
		dialog.findViewById(R.id.btn_avatar_camera).setOnClickListener(new MyInfoActionClickListener(this, dialog));
		dialog.findViewById(R.id.btn_avatar_album).setOnClickListener(new MyInfoOkClickListener(this, dialog));
		dialog.findViewById(R.id.btn_avatar_cancel).setOnClickListener(new MyInfoCancelClickListener(this, dialog));
		dialog.show();
	}

	private void showBoundEmailDialog() {
		Dialog dialog = new Dialog(this, R.style.action_dialog);
		dialog.setContentView(R.layout.dialog_my_info_email);
		((TextView) dialog.findViewById(R.id.tv_bound_email)).setText("已绑定邮箱：" + mineInfo.email);
		dialog.findViewById(R.id.btn_bound_email_ok).setOnClickListener(new DismissClickListener(this, dialog));
		dialog.show();
	}

	/** The avatar dialog's camera button. */
	void onActionClicked() {
		// Without an output URI, the camera returns only a small bitmap in its extras, which
		// onActivityResult writes to a file.
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
	}

	/** The avatar dialog's album button. */
	void onOkClicked() {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK ends here, so a cancelled pick or clip starts nothing
		// and does not reload.
		if (resultCode != RESULT_OK) {
			return;
		}
		Uri picture = null;
		// The album gives a URI directly, while the camera gives a bitmap that must be saved
		// first, because ClipPictureActivity is started with a URI.
		if (requestCode == REQUEST_ALBUM && data != null) {
			picture = data.getData();
		} else if (requestCode == REQUEST_CAMERA && data != null && data.getExtras() != null) {
			picture = saveCameraPicture((Bitmap) data.getExtras().get("data"));
		} else if (requestCode == REQUEST_CLIP) {
			// A finished clip reloads the info; picture stays null on this path, so no further
			// clip starts.
			requestMyInfo();
		}
		if (picture != null) {
			startActivityForResult(new Intent(this, ClipPictureActivity.class).setData(picture), REQUEST_CLIP);
		}
	}

	private Uri saveCameraPicture(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// Every camera shot overwrites the same file in the app's cache folder.
		File file = new File(getCacheDir(), "avatar_camera.jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Saved as JPEG at quality 90.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return Uri.fromFile(file);
		} catch (IOException e) {
			e.printStackTrace();
			// If writing fails, no URI comes back and no clip is started.
			return null;
		}
	}
}
