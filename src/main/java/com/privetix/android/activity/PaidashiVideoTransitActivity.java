package com.privetix.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.privetix.android.R;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.im.dialog.DialogFactory;

/**
 * Where the recorder sends a video it wants played (action PAIDASHI_VIDEOSTART, extra vid): looks
 * the video up behind a loading dialog, then opens its detail screen or the not-public screen;
 * closing the dialog ends this screen.
 */
public class PaidashiVideoTransitActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String vid = getIntent().getStringExtra("vid");
		Dialog dialog = DialogFactory.createLoadingDialog(this,
				getString(R.string.annual_reward_activity_loading_hint), true);
		dialog.setOnDismissListener(new VideoTransitDismissListener(this));
		PrivetixHttp.getByUrl("http://m.videohub.example/api/videohubApp_action-getCardById_key-YOUR_API_KEY_cid-"
				+ vid + ".html", new VideoTransitResponseHandler(this, dialog));
	}
}
