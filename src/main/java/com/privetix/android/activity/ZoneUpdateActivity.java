/*
 * Asks the update SDK whether a newer build exists and shows the answer in a status line; the
 * update button appears only when one was found. Tapping it downloads the package on a background
 * thread that posts progress and its result to the main thread, and a finished package is handed
 * to the installer. An UpdateState per download carries its dialogs, cancel flag and file, and
 * back, cancel and onDestroy act on the current one.
 */
package com.privetix.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.tools.AppUtils;
import com.privetix.android.tools.DensityUtils;
import com.privetix.android.widget.ActionDialog;
import com.privetix.android.widget.LoadingDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks for a newer version through the update SDK and, when the server's version is newer
 * than the installed one (VersionComparator), downloads its package with a progress dialog that
 * can be cancelled, then hands it to the installer.
 */
public class ZoneUpdateActivity extends BaseActivity2 implements UmengUpdateListener, View.OnClickListener {
	TextView statusView;
	View updateButton;
	LoadingDialog loadingDialog;
	/**
	 * Null unless the last check found a newer version; onClickUpdate does nothing while it is
	 * null.
	 */
	UpdateResponse latest;
	/**
	 * The latest download started; it stays set after the download ends, so its cancelled and file
	 * fields tell how it ended.
	 */
	UpdateState updateState;

	/** One download: its dialogs, and whether it was cancelled. */
	static class UpdateState {
		ZoneUpdateActivity activity;
		ActionDialog actionDialog;
		ProgressDialog progressDialog;
		/**
		 * Volatile because the main thread sets it while the download thread reads it before each
		 * buffer.
		 */
		volatile boolean cancelled;
		/**
		 * Set only after a successful download, so a state neither cancelled nor holding a file is
		 * a download in progress.
		 */
		File file;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_update);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, getText(R.string.zone_check_update), null));
		((TextView) findViewById(R.id.tv_update_current)).setText(getString(R.string.zone_about_version, AppUtils.getVersionName(this)));
		statusView = (TextView) findViewById(R.id.tv_update_status);
		updateButton = findViewById(R.id.btn_update_now);
		updateButton.setVisibility(View.GONE);
		updateButton.setOnClickListener(new UpdateClickListener(this));
		findViewById(R.id.btn_update_check).setOnClickListener(new UpdateCheckClickListener(this));
		checkUpdate();
	}

	void checkUpdate() {
		// A repeated check replaces the previous loading dialog instead of stacking a second one.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setType(163, getString(R.string.zone_update_checking));
		loadingDialog.show();
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(this);
		UmengUpdateAgent.update(this);
	}

	@Override
	public void onUpdateReturned(int status, UpdateResponse response) {
		// The SDK may answer after the screen closes; its views are then left alone.
		if (isFinishing()) {
			return;
		}
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
		// Cleared first so a failed or older answer also hides the button at the end.
		latest = null;
		if (status == 0 || status == 1) {
			// The installed version code is wrapped as a "version" field so VersionComparator can
			// weigh it against the server's raw response.
			JSONObject installed = new JSONObject();
			try {
				installed.put("version", AppUtils.getVersionCode(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Only status 0 with a positive comparison counts as newer; status 1, or 0 with an
			// equal or lower version, shows the up-to-date text, and any other status the timeout
			// text.
			if (status == 0 && new VersionComparator(this).compare(response.origin, installed) > 0) {
				latest = response;
				statusView.setText(getString(R.string.zone_update_found, response.version, response.updateLog));
			} else {
				statusView.setText(R.string.zone_update_newest);
			}
		} else {
			statusView.setText(R.string.zone_update_timeout);
		}
		updateButton.setVisibility(latest != null ? View.VISIBLE : View.GONE);
	}

	/** Downloads the newer version's package, unless one is downloading already. */
	void onClickUpdate(View view) {
		// A tap is ignored without a newer version or while a download runs; after a cancel, a
		// failure or a finished download a new tap starts over.
		if (latest == null || (updateState != null && !updateState.cancelled && updateState.file == null)) {
			return;
		}
		final UpdateState state = new UpdateState();
		state.activity = this;
		state.progressDialog = new ProgressDialog(this);
		state.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		state.progressDialog.setMessage(getString(R.string.zone_update_downloading));
		state.progressDialog.setMax(100);
		state.progressDialog.setOnCancelListener(new UpdateCancelListener(state));
		state.progressDialog.show();
		// Replaced before the thread starts so back, cancel and onDestroy act on this download.
		updateState = state;
		final String path = latest.path;
		// Falls back to the internal cache when there is no external cache dir; the fixed name
		// means each download overwrites the last package.
		final File target = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "update.apk");
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean done = false;
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(path).openConnection();
					int length = c.getContentLength();
					InputStream in = c.getInputStream();
					FileOutputStream out = new FileOutputStream(target);
					byte[] buf = new byte[8192];
					int n;
					int read = 0;
					// The flag is checked before each read, so a cancel stops the loop once the
					// buffer in hand is written.
					while (!state.cancelled && (n = in.read(buf)) > 0) {
						out.write(buf, 0, n);
						read += n;
						// 100L makes the product a long, so read * 100 cannot overflow an int past
						// about 21 MB. Example: 4096 of 8192 bytes gives 50; an unknown length
						// (-1) keeps the bar at 0.
						final int percent = length > 0 ? (int) (read * 100L / length) : 0;
						// The dialog is a view, so its progress is set on the main thread.
						main.post(new Runnable() {
							@Override
							public void run() {
								state.progressDialog.setProgress(percent);
							}
						});
					}
					out.close();
					in.close();
					// A download stopped by a cancel counts as not done, so no file is passed on.
					done = !state.cancelled;
				} catch (Exception e) {
					e.printStackTrace();
				}
				final boolean ok = done;
				// The result goes back to the main thread in every case, including after an
				// exception, with a null file when not done.
				main.post(new Runnable() {
					@Override
					public void run() {
						onDownloadFinished(state, ok ? target : null);
					}
				});
			}
		}).start();
	}

	void onDownloadFinished(UpdateState state, File file) {
		// Dismissed first so the dialog never outlives the download, even when the screen is
		// closing.
		if (state.progressDialog.isShowing()) {
			state.progressDialog.dismiss();
		}
		// A cancelled download or a closing screen ends here with no status text or installer.
		if (state.cancelled || isFinishing()) {
			return;
		}
		if (file == null) {
			statusView.setText(R.string.zone_update_download_failed);
			// Marking the failed state cancelled lets the next tap start a new download and keeps
			// back from asking.
			state.cancelled = true;
			return;
		}
		state.file = file;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/** Stops the running download. */
	void cancelDownload() {
		// The thread is not stopped here; it sees the flag before its next read, and
		// onDownloadFinished then drops its result.
		if (updateState != null) {
			updateState.cancelled = true;
			if (updateState.progressDialog.isShowing()) {
				updateState.progressDialog.dismiss();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Leaving while the package downloads asks first.
		if (updateState != null && !updateState.cancelled && updateState.file == null) {
			// Only one stop-download dialog is kept; an open one is replaced.
			if (updateState.actionDialog != null && updateState.actionDialog.isShowing()) {
				updateState.actionDialog.cancel();
			}
			updateState.actionDialog = new ActionDialog(this);
			updateState.actionDialog.setActionListener(new UpdateDownloadDialogCallback(updateState));
			updateState.actionDialog.setContent(null, getString(R.string.zone_update_stop), getString(R.string.zone_yes), getString(R.string.zone_no), 0,
					DensityUtils.dip2px(this, 30F), DensityUtils.dip2px(this, 20F), DensityUtils.dip2px(this, 19F), DensityUtils.dip2px(this, 19F));
			updateState.actionDialog.show();
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// The action bar's back button finishes at once, without the question onBackPressed asks;
		// onDestroy then cancels any download.
		finish();
	}

	@Override
	protected void onDestroy() {
		// Unregistered before teardown; an answer arriving later is also stopped by the
		// isFinishing check in onUpdateReturned.
		UmengUpdateAgent.setUpdateListener(null);
		cancelDownload();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
		super.onDestroy();
	}
}
