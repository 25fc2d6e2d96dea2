/*
 * Routes messages to the bind-email screen on its looper: what 292 calls onBindFinished, 4884
 * calls handleStatusMessage, and any other code is dropped.
 */
package com.privetix.android.activity;

import android.os.Handler;
import android.os.Message;

class BindEmailHandler extends Handler {
	final ZoneBindEmailActivity bindEmailActivity;
	BindEmailHandler(ZoneBindEmailActivity leBindEmailActivity) {
		
		bindEmailActivity = leBindEmailActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 292:
			bindEmailActivity.onBindFinished();
			break;
		case 4884:
			bindEmailActivity.handleStatusMessage();
			break;
		default:
			break;

		}
	}
}
