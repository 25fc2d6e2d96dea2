/*
 * Applies delete-related view changes to the offline videos screen from message codes that the
 * delete tasks send. Code 0 shows the delete dialog and code 1 hides it. Code 2 drops one task
 * from the manager and the adapter, and code 3 reloads every task and refreshes the list. Code 4
 * leaves edit mode once no tasks remain.
 */
package com.privetix.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.privetix.android.download.DownloadManager2;
import com.download.core.DownloadTask;

import java.util.List;

/**
 * 离线视频主界面uiHandler
 * 
 * 
 */
class OffLineDataHandler extends Handler {

	final OffLineDataActivity activity;

	OffLineDataHandler(OffLineDataActivity offlinedataactivity) {
		activity = offlinedataactivity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0:
			activity.deleteDialog.show();
			break;

		case 1:
			activity.deleteDialog.dismiss();
			break;

		// 移除已删除的任务
		case 2:
			// Code 2 expects message.obj to be a DownloadTask; any other object makes this cast
			// throw.
			DownloadTask downloadtask = (DownloadTask) message.obj;
			DownloadManager2.getInstance().removeTask(downloadtask);
			activity.adapter.removeTask(downloadtask);
			break;
		case 3:
			DownloadManager2.getInstance().reloadTasks();
			activity.adapter.refresh();
			break;
		case 4:
			List<DownloadTask> list = DownloadManager2.getInstance()
					.getTasks();
			// A null list does nothing here. Only a non-null empty list hides the footer and calls
			// initMainActivityMode.
			if (list != null && list.size() == 0) {
				activity.footerView.setVisibility(View.GONE);
				activity.initMainActivityMode();
			}
			break;
		default:
			break;
		}
	}
}
