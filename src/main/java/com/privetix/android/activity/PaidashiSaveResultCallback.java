package com.privetix.android.activity;

import com.privetix.paidashisdk.PaidashiSdk;

/** 录制的视频保存回调 **/
class PaidashiSaveResultCallback implements PaidashiSdk.SaveResultCallback {

	final PaidashiStopRecordCallback task;

	PaidashiSaveResultCallback(PaidashiStopRecordCallback paidashistoprecordcallback) {
		task = paidashistoprecordcallback;
	}

	@Override
	public void onSaveResult(String s) {
		// Success and failure differ only in the log line; both then open the camera_record
		// page.
		if ("save_success".equals(s))
			System.out.println("保存成功");
		else
			System.out.println("保存失败");
		task.activity.openSdkPage("camera_record");
	}
}
