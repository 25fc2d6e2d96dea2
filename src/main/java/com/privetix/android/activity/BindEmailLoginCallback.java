package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

/**
 * Buttons of the email bind confirm. Both close the dialog if it is showing.
 */
class BindEmailLoginCallback implements DialogActionListener {
	final ZoneBindEmailActivity bindEmailActivity;
	BindEmailLoginCallback(ZoneBindEmailActivity leBindEmailActivity) {
		
		bindEmailActivity = leBindEmailActivity;
	}

	@Override
	public void onConfirm(String resultString) {
		// Guarded because the dialog may be null or already closed.
		if (bindEmailActivity.confirmDialog != null && bindEmailActivity.confirmDialog.isShowing()) {
			bindEmailActivity.confirmDialog.cancel();
		}

		// Only confirm retries the bind.
		bindEmailActivity.requestBind();
	}

	@Override
	public void onCancel(String resultString) {
		if (bindEmailActivity.confirmDialog != null && bindEmailActivity.confirmDialog.isShowing()) {
			bindEmailActivity.confirmDialog.cancel();
		}
	}
}
