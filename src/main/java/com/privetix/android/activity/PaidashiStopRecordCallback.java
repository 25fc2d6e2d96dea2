/*
 * Handles the stop-recording dialog. Confirm only dismisses it. Cancel is the save path: it
 * dismisses, shows a saving toast, registers PaidashiSaveResultCallback with the SDK, then sends
 * StopRecordAndSaveEvent.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;
import com.privetix.android.tools.ToastUtils;
import com.privetix.android.widget.ActionDialog;
import com.privetix.paidashisdk.PaidashiSdk;
import com.privetix.protocol.paidashi.event.StopRecordAndSaveEvent;

/* 
* 停止录制并保存视频的对话框回调
 */
class PaidashiStopRecordCallback implements DialogActionListener {

	final PaidashiActivity activity;
	final ActionDialog dialog;

	PaidashiStopRecordCallback(PaidashiActivity paidashiactivity,
			ActionDialog actiondialog) {
		activity = paidashiactivity;
		dialog = actiondialog;
	}

	@Override
	public void onConfirm(String s) {
		dialog.dismiss();
	}

	// 保存录制的视频
	@Override
	public void onCancel(String s) {
		dialog.dismiss();
		ToastUtils.show(activity, "保存视频中...");
		// The result callback is registered before the event is sent, so it is in place when the
		// save result comes back.
		PaidashiSdk.setSaveResultCallback(new PaidashiSaveResultCallback(this));
		PaidashiSdk.sendEvent(activity.getApplication(),
				new StopRecordAndSaveEvent());
	}
}
