/*
 * Deletes one download from DownloadManager2 and from the database. Code 0 is sent to uiHandler
 * before the delete and codes 2, 4 and 1 after it.
 */
package com.privetix.android.activity;

import android.os.Message;

import com.privetix.android.db.DatabaseHelper;
import com.privetix.android.download.DownloadManager2;

/**
 * 删除离线视频任务，异步执行
 * 
 * 
 */
class OffLineSingleDeleteTask implements Runnable {

	final OffLineSingleDeleteCallback callback;

	OffLineSingleDeleteTask(
			OffLineSingleDeleteCallback offlinesingledeletecallback) {
		callback = offlinesingledeletecallback;
	}

	@Override
	public void run() {
		callback.activity.uiHandler
				.sendEmptyMessage(0);
		DownloadManager2.getInstance().deleteTask(callback.download);
		DatabaseHelper.deleteDownload(callback.context, callback.download.getId());
		// Code 2 carries this task as obj, so the handler removes just this item instead of
		// reloading the whole list.
		Message message = callback.activity.uiHandler.obtainMessage(
				2,
				callback.download);
		callback.activity.uiHandler.sendMessage(message);
		// Queued after code 2, so the emptiness check sees the list with this item already
		// removed.
		callback.activity.uiHandler.sendEmptyMessage(4);
		callback.activity.uiHandler
				.sendEmptyMessage(1);
	}
}
