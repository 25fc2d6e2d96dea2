package com.privetix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.widget.ActionDialog;
import com.privetix.paidashisdk.PaidashiSdk;
import com.privetix.protocol.paidashi.event.ScreenRecorderEvent;

/**
 * The screen recorder inside the app. It loads the recorder module; with the floating-window
 * permission granted it resumes the recording, else it opens the recorder's record page, which
 * asks for it. Stop asks whether to go on or save (a saved video opens the record page again);
 * Back during a recording asks before leaving.
 */
public class PaidashiActivity extends BaseActivity2 {

	View contentView;
	View loadingView;
	private TextView stateView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paidashi);
		contentView = findViewById(R.id.paidashi_content);
		loadingView = findViewById(R.id.paidashi_loading);
		stateView = (TextView) findViewById(R.id.paidashi_state);
		findViewById(R.id.paidashi_stop).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showStopRecordDialog();
			}
		});
		contentView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		PaidashiSdk.load(this, new PaidashiLoadCallback(this));
	}

	/** The module is there: check the permission the record page needs. */
	void onSdkLoaded() {
		PaidashiSdk.query(this, "camera_record", new PaidashiPermissionCallback(this, "camera_record"));
	}

	/** Shows the recorder's windows again over a running recording. */
	void resumeRecord() {
		PaidashiSdk.sendEvent(getApplication(), new ScreenRecorderEvent(ScreenRecorderEvent.SHOW_ALL));
		showState();
	}

	/** Opens one of the recorder's pages, e.g. "camera_record"; its result is not needed. */
	void openSdkPage(String target) {
		PaidashiSdk.open(this, target, new PaidashiEmptyCallback(this));
		showState();
	}

	private void showState() {
		stateView.setText(PaidashiSdk.isRecording() ? R.string.paidashi_recording : R.string.paidashi_idle);
	}

	private void showStopRecordDialog() {
		ActionDialog dialog = new ActionDialog(this);
		dialog.setContent(null, getString(R.string.paidashi_stop_message), getString(R.string.paidashi_go_on),
				getString(R.string.paidashi_save), 0, 0, 0, 0, 0);
		dialog.setActionListener(new PaidashiStopRecordCallback(this, dialog));
		dialog.show();
	}

	/** Hides the recorder's windows and leaves the screen. */
	void leave(Context context) {
		PaidashiSdk.sendEvent(context, new ScreenRecorderEvent(ScreenRecorderEvent.HIDE_ALL));
		finish();
	}

	@Override
	public void onBackPressed() {
		if (!PaidashiSdk.isRecording()) {
			super.onBackPressed();
			return;
		}
		ActionDialog dialog = new ActionDialog(this);
		dialog.setContent(null, getString(R.string.paidashi_leave_message), getString(R.string.paidashi_leave),
				getString(R.string.text_cancel), 0, 0, 0, 0, 0);
		dialog.setActionListener(new PaidashiSaveCallback(this, dialog));
		dialog.show();
	}
}
