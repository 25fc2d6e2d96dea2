/*
 * Handles the dialog that deletes a single offline video. Confirm calls prepareDeleteTask, posts
 * an OffLineSingleDeleteTask for the one DownloadTask to deleteHandler, and closes the dialog.
 * Cancel only closes the dialog.
 */
package com.privetix.android.activity;

import android.content.Context;

import com.privetix.android.listener.DialogActionListener;
import com.privetix.android.widget.ActionDialog;
import com.download.core.DownloadTask;

/** 弹出删除离线视频确认对话框时，确认删除回调接口 **/
class OffLineSingleDeleteCallback implements
		DialogActionListener {

	final OffLineDataActivity activity;
	final DownloadTask download;
	final Context context;
	final ActionDialog dialog;

	OffLineSingleDeleteCallback(OffLineDataActivity offlinedataactivity,
			DownloadTask download1, Context context1, ActionDialog actiondialog) {
		this.activity = offlinedataactivity;
		this.download = download1;
		this.context = context1;
		this.dialog = actiondialog;
	}

	@Override
	public void onConfirm(String s) { // 点击确定事件 启动删除视频任务
		activity.prepareDeleteTask();
		// Preparation runs first, then the task is queued with this callback as its source of the
		// task and context.
		activity.deleteHandler.post(new OffLineSingleDeleteTask(this));
		dialog.cancel();
	}

	@Override
	public void onCancel(String s) { // 点击取消
		dialog.cancel();
	}
}
