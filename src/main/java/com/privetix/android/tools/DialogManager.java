package com.privetix.android.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.widget.LoadingDialog;
import com.welretra.kit.util.AppUtil;

/**
 * The app's common dialogs: loading, tip, confirm and network hints, and sharing to a platform.
 */
public class DialogManager {

	/** Where a dialog of the video screen opens: small screen, full screen bottom or right. */
	public enum Type {
		NORMAL, FULLSCREEN_BOTTOM, FULLSCREEN_RIGHT
	}

	/** The platforms a share goes to, with the package of the app each needs (null: none). */
	public enum Platform {
		QQ("com.tencent.mobileqq"), QZONE("com.tencent.mobileqq"), TENCENT(null), WEIXIN("com.tencent.mm"),
		WEIXIN_CIRCLE("com.tencent.mm"), SINA(null);

		public final String packageName;

		Platform(String packageName) {
			this.packageName = packageName;
		}
	}

	public interface DialogButtonClickListener {
		void onYesClick(Dialog dialog);

		void onNoClick(Dialog dialog);
	}

	/** A loading dialog with the message; the caller shows and dismisses it. */
	public static Dialog createLoadingDialog(Context context, String message) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setType(163, message);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/** One message and one button; the button closes the dialog, then runs the listener if any. */
	public static Dialog showTipDialog(Context context, String message, String buttonText, final View.OnClickListener listener) {
		final Dialog dialog = createDialog(context, message);
		dialog.findViewById(R.id.btn_dialog_no).setVisibility(View.GONE);
		Button yes = (Button) dialog.findViewById(R.id.btn_dialog_yes);
		yes.setText(buttonText);
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
		dialog.show();
		return dialog;
	}

	/** The message with a "no" button (left) and a "yes" button (right); each closes the dialog. */
	public static Dialog showConfirmDialog(Context context, String message, String noText, String yesText,
			final DialogButtonClickListener listener) {
		final Dialog dialog = createDialog(context, message);
		Button no = (Button) dialog.findViewById(R.id.btn_dialog_no);
		Button yes = (Button) dialog.findViewById(R.id.btn_dialog_yes);
		no.setText(noText);
		yes.setText(yesText);
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					listener.onNoClick(dialog);
				}
			}
		});
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					listener.onYesClick(dialog);
				}
			}
		});
		dialog.show();
		return dialog;
	}

	public static Dialog showNoNetworkDialog(Context context) {
		return showTipDialog(context, context.getString(R.string.no_network_hint), context.getString(R.string.text_confirm), null);
	}

	public static Dialog showNetworkErrorDialog(Context context) {
		return showTipDialog(context, context.getString(R.string.network_error_hint), context.getString(R.string.text_confirm), null);
	}

	/**
	 * Shares the text and link in the platform's app when it is installed, else through the
	 * system's send screen. Without a text the app's own name and page are shared.
	 */
	public static void share(Context context, Platform platform, String text, String url) {
		if (TextUtils.isEmpty(text)) {
			text = context.getString(R.string.app_name);
		}
		if (TextUtils.isEmpty(url)) {
			url = context.getString(R.string.share_app_url);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, text);
		send.putExtra(Intent.EXTRA_TEXT, text + " " + url);
		send.putExtra("platform", platform.name());
		Intent start = AppUtil.isInstalled(context, platform.packageName) ? send.setPackage(platform.packageName)
				: Intent.createChooser(send, context.getString(R.string.share_to));
		if (!(context instanceof android.app.Activity)) {
			start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(start);
	}

	private static Dialog createDialog(Context context, String message) {
		Dialog dialog = new Dialog(context, R.style.exit_dialog);
		dialog.setContentView(R.layout.dialog_manager_confirm);
		((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}
}
