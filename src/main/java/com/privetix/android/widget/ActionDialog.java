package com.privetix.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.listener.DialogActionListener;

/**
 * A message dialog with an optional title and up to two buttons (confirm, cancel), reporting the
 * press to its DialogActionListener. The buttons do not close the dialog themselves.
 */
public class ActionDialog extends Dialog implements View.OnClickListener {
	private final TextView titleView;
	private final TextView contentView;
	private final Button confirmButton;
	private final Button cancelButton;
	private DialogActionListener actionListener;

	public ActionDialog(Context context) {
		super(context, R.style.action_dialog);
		setContentView(R.layout.dialog_action);
		titleView = (TextView) findViewById(R.id.action_dialog_title);
		contentView = (TextView) findViewById(R.id.action_dialog_content);
		confirmButton = (Button) findViewById(R.id.action_dialog_confirm);
		cancelButton = (Button) findViewById(R.id.action_dialog_cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * A null title hides the title; a null button text hides that button, an empty one keeps the
	 * default label. The sizes (pixels) are the space above the title and the content's top,
	 * bottom, left and right padding.
	 */
	public void setContent(String title, String content, String confirmText, String cancelText,
			int titleTop, int contentTop, int contentBottom, int contentLeft, int contentRight) {
		titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
		if (title != null) {
			titleView.setText(title);
			titleView.setPadding(titleView.getPaddingLeft(), titleTop, titleView.getPaddingRight(), 0);
		}
		contentView.setText(content);
		contentView.setPadding(contentLeft, contentTop, contentRight, contentBottom);
		setButton(confirmButton, confirmText);
		setButton(cancelButton, cancelText);
	}

	private static void setButton(Button button, String text) {
		button.setVisibility(text == null ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(text)) {
			button.setText(text);
		}
	}

	public void setActionListener(DialogActionListener listener) {
		actionListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (actionListener == null) {
			cancel();
			return;
		}
		String content = contentView.getText().toString();
		if (v == confirmButton) {
			actionListener.onConfirm(content);
		} else {
			actionListener.onCancel(content);
		}
	}
}
