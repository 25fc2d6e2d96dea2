/*
 * Sends the user from the change-password result screen back to login. LoginActivity starts with
 * FLAG_ACTIVITY_CLEAR_TOP, so an existing login screen in the task is reused and everything above
 * it is cleared. The result screen is then finished.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.view.View;

class ChangePasswordResultLoginListener implements android.view.View.OnClickListener {

	final ChangePasswordViaPhoneResultActivity activity;

	ChangePasswordResultLoginListener(
			ChangePasswordViaPhoneResultActivity changepasswordviaphoneresultactivity) {
		activity = changepasswordviaphoneresultactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();

	}
}
