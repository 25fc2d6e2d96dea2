/*
 * Finishes the gender edit screen on message 292, the code EditGenderResponseHandler posts to the
 * activity's handler 3100 ms after a successful submit; other codes are ignored.
 */
package com.privetix.android.activity;

import android.os.Handler;
import android.os.Message;

class EditGenderHandler extends Handler {
	final ZoneEditGenderActivity editGenderActivity;
	EditGenderHandler(ZoneEditGenderActivity leEditGenderActivity) {
		
		editGenderActivity = leEditGenderActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 292:
			editGenderActivity.finish();
			break;
		default:
			break;

		}
	}
}
