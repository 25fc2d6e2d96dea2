package com.privetix.android.module;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privetix.android.R;

/**
 * The panel over a paused full-screen video: it says the video is paused and which game it is
 * from; a tap on it closes it.
 */
public class PausePopupManager {

	private String gameId;
	private PopupWindow popup;

	/** The game the next panel names. */
	public void load(Context context, String gameId) {
		this.gameId = gameId;
	}

	public boolean isShowing() {
		return popup != null && popup.isShowing();
	}

	public void dismiss() {
		if (isShowing()) {
			popup.dismiss();
		}
	}

	public void show(Activity activity) {
		if (isShowing() || activity.isFinishing()) {
			return;
		}
		View view = LayoutInflater.from(activity).inflate(R.layout.popup_video_paused, null);
		TextView game = (TextView) view.findViewById(R.id.tv_paused_game);
		game.setText(gameId == null ? "" : activity.getString(R.string.video_paused_game, gameId));
		popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
}
