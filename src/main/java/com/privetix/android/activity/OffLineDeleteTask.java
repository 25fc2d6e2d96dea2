/*
 * Deletes every task in the callback's list from DownloadManager2 and from the download database.
 * Messages to the activity's uiHandler bracket the work: 0 before the loop, then 3, 4 and 1 after
 * it. Finally the download-path row is made clickable again.
 */
package com.privetix.android.activity;

import com.privetix.android.R;
import com.privetix.android.db.DatabaseHelper;
import com.privetix.android.download.DownloadManager2;
import com.download.core.DownloadTask;

/**
 * 删除离线视频任务，异步执行
 * 
 * 
 */
class OffLineDeleteTask implements Runnable {

	
	final OffLineDeleteCallback callback;

	OffLineDeleteTask(OffLineDeleteCallback offlinedeletecallback) {
		callback = offlinedeletecallback;
	}

	@Override
	public void run() {
		// Sent first so that the delete dialog is shown for the whole loop.
		callback.activity.uiHandler.sendEmptyMessage(0);
		/**
		 * 循环删除列表中的任务
		 */
		for (int i = 0; i < callback.list.size(); i++) {
			DownloadTask downloadtask = (DownloadTask) callback.list.get(i);
			//删除下载任务
			DownloadManager2.getInstance().deleteTask(downloadtask);
			//从数据库中删除
			DatabaseHelper.deleteDownload(callback.context, downloadtask.getId());
		}

		// Messages sent to one handler with no delay run in send order. So 3 reloads the tasks
		// before 4 tests the reloaded list for emptiness, and 1 hides the dialog last. An empty
		// list still sends all three.
		callback.activity.uiHandler.sendEmptyMessage(3);
		callback.activity.uiHandler.sendEmptyMessage(4);
		callback.activity.uiHandler.sendEmptyMessage(1);
		// 恢复下载路径设置 (on the UI thread, which owns the views)
		callback.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				callback.activity.findViewById(R.id.rl_choose_path).setClickable(true);
			}
		});
	}
}
