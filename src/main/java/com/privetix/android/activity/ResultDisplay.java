package com.privetix.android.activity;

import android.app.Activity;
import android.os.Handler;

import com.privetix.android.widget.LoadingDialog;

/**
 * The result display of the account screens, showResult(visible, type, text): a LoadingDialog of
 * type 163 (loading, stays up), 161 (done), 162 (failed) or 291 (error), the last three closing
 * by themselves after two seconds (or the given time).
 */
class ResultDisplay {
	final Activity activity;
	final Handler handler = new Handler();
	final long closeAfter;
	LoadingDialog dialog;

	ResultDisplay(Activity activity) {
		this(activity, 2000);
	}

	ResultDisplay(Activity activity, long closeAfter) {
		this.activity = activity;
		this.closeAfter = closeAfter;
	}

	void show(boolean visible, int type, String text) {
		handler.removeCallbacksAndMessages(null);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (!visible || activity.isFinishing()) {
			return;
		}
		dialog = new LoadingDialog(activity);
		dialog.setType(type, text);
		dialog.show();
		if (type != 163) {
			final LoadingDialog shown = dialog;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (shown.isShowing()) {
						shown.dismiss();
					}
				}
			}, closeAfter);
		}
	}
}
