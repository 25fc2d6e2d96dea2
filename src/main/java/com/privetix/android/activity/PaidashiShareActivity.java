package com.privetix.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.privetix.android.R;
import com.privetix.android.tools.DialogManager;
import com.privetix.protocol.paidashi.data.ShareData;
import com.welretra.kit.util.AppUtil;

/**
 * The share dialog the recorder asks for: shareType 1 shares a work (extra shareData), shareType
 * 2 the app itself. The text can be edited before a platform is picked; the screen ends with the
 * dialog.
 */
public class PaidashiShareActivity extends Activity {

	private Dialog dialog;
	private EditText shareText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareData shareData = getIntent().getIntExtra("shareType", 2) == 1
				? (ShareData) getIntent().getSerializableExtra("shareData") : null;
		showShareDialog(this, shareData);
	}

	@Override
	protected void onDestroy() {
		if (dialog != null && dialog.isShowing()) {
			dialog.setOnDismissListener(null);
			dialog.dismiss();
		}
		super.onDestroy();
	}

	private void showShareDialog(Context context, ShareData shareData) {
		dialog = new Dialog(context, R.style.exit_dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_paidashi_share, null);
		shareText = (EditText) view.findViewById(R.id.share_text);
		shareText.setText(shareData == null ? getString(R.string.app_name) : shareData.title);
		shareText.setOnFocusChangeListener(new PaidashiShareFocusListener(this));
		view.findViewById(R.id.share_qq).setOnClickListener(new ShareQqClickListener(this, context, shareData));
		view.findViewById(R.id.share_qzone).setOnClickListener(new ShareQzoneClickListener(this, context, shareData));
		view.findViewById(R.id.share_tencent).setOnClickListener(new ShareTencentClickListener(this, context, shareData));
		view.findViewById(R.id.share_weixin).setOnClickListener(new ShareWeixinClickListener(this, context, shareData));
		view.findViewById(R.id.share_weixin_circle).setOnClickListener(
				new ShareWeixinCircleClickListener(this, context, shareData));
		view.findViewById(R.id.share_cancel).setOnClickListener(new ShareDialogDismissClickListener(this, dialog));
		view.findViewById(R.id.share_close).setOnClickListener(new PaidashiShareCloseListener(this));
		dialog.setContentView(view);
		dialog.setOnDismissListener(new PaidashiShareDismissListener(this));
		dialog.show();
	}

	/** QQ and Qzone need QQ, WeChat and its moments need WeChat; other platforms need no app. */
	boolean isAppInstalled(Context context, DialogManager.Platform platform) {
		return platform.packageName == null || AppUtil.isInstalled(context, platform.packageName);
	}

	/** Shares the (edited) text with the work's link, or the app's link, then closes the dialog. */
	void shareTo(Context context, ShareData shareData, DialogManager.Platform platform) {
		DialogManager.share(context, platform, shareText.getText().toString(), shareData == null ? null : shareData.url);
		dialog.dismiss();
	}
}
