/*
 * Reacts to DownloadManager broadcasts. A click on a download notification opens the system
 * downloads app. Any other action is treated as a finished download: its row is looked up by id,
 * and if it succeeded the local file is passed to DownloadRecordHelper for APK installation. If
 * there is no local URI, a short failure toast is shown.
 */
package com.privetix.android.lib.mvp.receiver;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.privetix.android.lib.mvp.R;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.submodules.download.apk.DownloadRecordHelper;

@SuppressLint("NewApi")
public class DownloadOnCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		LogUtil.info("DownloadOnCompleteReceiver", action);
		// Every action other than a notification click falls to the else branch, which expects the
		// intent to carry EXTRA_DOWNLOAD_ID.
		if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
			try {
				// 跳转到系统下载页面
				CommonUtils.launchApp(context, "com.android.providers.downloads.ui");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// 0 is the value used when the intent has no download id extra.
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
			LogUtil.info("DownloadOnCompleteReceiver", "completeReceiver onReceive:id=" + id);

			DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Query query = new DownloadManager.Query();
			// Filtering on a single id means the cursor holds at most that one download's row.
			query.setFilterById(id);
			Cursor cursor = dm.query(query);

			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				// The status is taken from the first row, which moveToFirst selected above.
				int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));

				/** 下载成功 */
				if (status == DownloadManager.STATUS_SUCCESSFUL) {
					Uri downloadFileUri = Uri.parse(cursor.getString(cursor
							.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)));

					if (downloadFileUri != null) {
						// The download id goes with the URI so the helper can tie the file to its
						// download record.
						DownloadRecordHelper.installDownloadedApk(context, id, downloadFileUri);
					} else {
						Toast.makeText(context,
								context.getString(R.string.recommend_install_activity_download_fail),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Closed on every path through this branch, whether or not a row matched.
			cursor.close();
		}
	}
}
