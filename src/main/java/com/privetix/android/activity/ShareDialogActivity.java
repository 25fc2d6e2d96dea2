package com.privetix.android.activity;

import com.privetix.android.dialog.ToShareDialog;

/** A screen that can offer to share after a gift was sent. */
public interface ShareDialogActivity {

	boolean isShareDialogShown();

	void showShareDialog(ToShareDialog.Type type);
}
