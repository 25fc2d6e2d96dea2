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
		// Success and failure differ only in the log line; both then call access$5100 with
		// camera_record.
		if ("save_success".equals(s))
			System.out.println("保存成功");
		else
			System.out.println("保存失败");
		PaidashiActivity.access$5100(task.activity, "camera_record");
	}
}
