package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

/**
 * Login outcome for the email bind confirm. Both outcomes close the dialog if it is showing.
 */
class BindEmailLoginCallback implements DialogActionListener {
	final ZoneBindEmailActivity bindEmailActivity;
	BindEmailLoginCallback(ZoneBindEmailActivity leBindEmailActivity) {
		
		bindEmailActivity = leBindEmailActivity;
	}

	@Override
	public void onLoginSuccess(String resultString) {
		// Guarded because the dialog may be null or already closed.
		if (bindEmailActivity.confirmDialog != null && bindEmailActivity.confirmDialog.isShowing()) {
			bindEmailActivity.confirmDialog.cancel();
		}

		// Only a successful login retries the bind.
		bindEmailActivity.requestBind();
	}

	@Override
	public void onLoginFailure(String resultString) {
		if (bindEmailActivity.confirmDialog != null && bindEmailActivity.confirmDialog.isShowing()) {
			bindEmailActivity.confirmDialog.cancel();
		}
	}
}
