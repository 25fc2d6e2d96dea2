/*
 * Closes ClipPictureActivity when message 292 arrives, as a delayed finish posted to its looper;
 * every other message code is ignored.
 */
package com.privetix.android.activity;

import android.os.Handler;
import android.os.Message;

class ClipPictureHandler extends Handler {
	final ClipPictureActivity clipActivity;
	ClipPictureHandler(ClipPictureActivity leClipPictureActivity) {
		
		clipActivity = leClipPictureActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 292:
			clipActivity.finish();
			break;
		default:
			break;
		}
	}
}
