package com.privetix.android.listener;

/**
 * The two buttons of an ActionDialog: confirm (left) and cancel (right); each gets the dialog's
 * content text.
 */
public interface DialogActionListener {
	void onConfirm(String content);

	void onCancel(String content);
}
