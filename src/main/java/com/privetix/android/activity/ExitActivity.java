package com.privetix.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;

/**
 * Asks whether to leave the app. Confirming answers RESULT_OK, on which the calling screen
 * (BaseActivity2, request 4230) exits the app; anything else answers RESULT_CANCELED.
 */
public class ExitActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		((TextView) findViewById(R.id.tv_exit_message)).setText(getString(R.string.zone_exit_message, getString(R.string.app_name)));
		findViewById(R.id.btn_exit_confirm).setOnClickListener(this);
		findViewById(R.id.btn_exit_cancel).setOnClickListener(this);
		setResult(RESULT_CANCELED);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_exit_confirm) {
			setResult(RESULT_OK);
		}
		finish();
	}
}
