/*
 * setType swaps between the spinner and the icon and sets the message, so calling it again on a
 * showing dialog changes its state in place.
 */
package com.privetix.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.android.R;

/**
 * A small status dialog: type 163 shows a spinner (loading), 161 success, 162 failure and any
 * other type (291) an error mark, each beside the message.
 */
public class LoadingDialog extends Dialog {
	private final ProgressBar progressView;
	private final ImageView iconView;
	private final TextView messageView;

	public LoadingDialog(Context context) {
		super(context, R.style.action_dialog);
		setContentView(R.layout.dialog_loading);
		progressView = (ProgressBar) findViewById(R.id.loading_dialog_progress);
		iconView = (ImageView) findViewById(R.id.loading_dialog_icon);
		messageView = (TextView) findViewById(R.id.loading_dialog_message);
	}

	public void setType(int type, String message) {
		// Only type 163 counts as loading; every other value shows the icon.
		boolean loading = type == 163;
		progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
		iconView.setVisibility(loading ? View.GONE : View.VISIBLE);
		// The icon is set even while loading, where it stays hidden; an unknown type such as 291
		// falls through to the error drawable.
		iconView.setImageResource(type == 161 ? R.drawable.loading_dialog_ok
				: (type == 162 ? R.drawable.loading_dialog_fail : R.drawable.loading_dialog_error));
		messageView.setText(message);
	}
}
