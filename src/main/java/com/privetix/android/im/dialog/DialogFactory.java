package com.privetix.android.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.privetix.android.R;

/**
 * The IM screens' dialogs, also used by other screens: a loading dialog, a two-button confirm
 * dialog, and the sizing of a dialog's own content.
 */
public final class DialogFactory {

	private DialogFactory() {
	}

	/** Shows a loading dialog with the message; cancelable lets Back close it. */
	public static Dialog createLoadingDialog(Context context, String message, boolean cancelable) {
		Dialog dialog = new Dialog(context, R.style.exit_dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
		((TextView) view.findViewById(R.id.popTextLabel)).setText(message);
		dialog.setContentView(view);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}

	/** Puts the content into the dialog at 85% of the screen's width. */
	public static void setContentView(View contentView, Dialog dialog) {
		dialog.setContentView(contentView);
		Window window = dialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = (int) (contentView.getResources().getDisplayMetrics().widthPixels * 0.85f);
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(params);
		}
	}

	/** Shows the message with two buttons: the left one runs onLeft, both close the dialog. */
	public static Dialog showConfirmDialog(Context context, String message, String left, String right,
			boolean cancelable, final View.OnClickListener onLeft) {
		final Dialog dialog = new Dialog(context, R.style.exit_dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.im_dialog_confirm, null);
		((TextView) view.findViewById(R.id.txt_message)).setText(message);
		TextView leftButton = (TextView) view.findViewById(R.id.dialog_btn_left);
		TextView rightButton = (TextView) view.findViewById(R.id.dialog_btn_right);
		leftButton.setText(left);
		rightButton.setText(right);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onLeft != null) {
					onLeft.onClick(v);
				}
			}
		});
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCancelable(cancelable);
		setContentView(view, dialog);
		dialog.show();
		return dialog;
	}
}
