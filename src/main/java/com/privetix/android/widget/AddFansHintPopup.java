package com.privetix.android.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A short floating hint over the screen (e.g. "+1" fan, "X5" flowers) that goes by itself. */
public class AddFansHintPopup {

	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long duration = 2000;
	private PopupWindow popup;

	public AddFansHintPopup(Activity activity) {
		this.activity = activity;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/** Shows the view at the centre of the screen, moved by x / y, for the duration. */
	public void show(View content, int x, int y) {
		if (activity.isFinishing()) {
			return;
		}
		popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setTouchable(false);
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, x, y);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (popup != null && popup.isShowing() && !activity.isFinishing()) {
					popup.dismiss();
				}
			}
		}, duration);
	}
}
