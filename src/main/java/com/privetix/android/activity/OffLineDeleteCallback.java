/*
 * Handles the dialog that deletes a batch of offline videos. Confirm lets the activity prepare,
 * then posts an OffLineDeleteTask holding this callback to deleteHandler and closes the dialog.
 */
package com.privetix.android.activity;

import android.content.Context;

import com.privetix.android.listener.DialogActionListener;
import com.privetix.android.widget.ActionDialog;

import java.util.List;

/** 弹出删除离线视频确认对话框时，确认删除回调接口 **/
class OffLineDeleteCallback implements DialogActionListener {

	final OffLineDataActivity activity;
	/**
	 * Raw list; OffLineDeleteTask casts each element to DownloadTask, so it must hold only those.
	 */
	final List list;
	final Context context;
	final ActionDialog dialog;

	OffLineDeleteCallback(OffLineDataActivity offlinedataactivity, List list1,
			Context context1, ActionDialog actiondialog) {
		this.activity = offlinedataactivity;
		this.list = list1;
		this.context = context1;
		this.dialog = actiondialog;
	}

	@Override
	public void onConfirm(String s) { // 点击确定事件 启动删除视频任务
		// Called before posting, so the preparation is done before the task is queued.
		activity.prepareDeleteTask();
		activity.deleteHandler.post(new OffLineDeleteTask(this));
		dialog.cancel();
	}

	@Override
	public void onCancel(String s) { // 点击取消
		dialog.cancel();
	}
}
