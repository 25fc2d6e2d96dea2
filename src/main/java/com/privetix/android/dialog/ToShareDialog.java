/*
 * Builds and shows the share prompt as a plain Dialog, with the gift message and two buttons. OK
 * closes the dialog and shares: the current video through the screen when the host is a
 * BaseVideoActivity, otherwise the app on the WEIXIN_CIRCLE platform through DialogManager. The
 * window's gravity and width follow the dialog type passed in, and the optional listener is told
 * once the dialog is on screen.
 */
package com.privetix.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.BaseVideoActivity;
import com.privetix.android.tools.DialogManager;

/**
 * After a gift on the video screen: invites the user to share the video. It opens where the video
 * screen's dialogs open (bottom, or right in landscape full screen) at the given height.
 */
public class ToShareDialog {

	public enum Type {
		TYPE_GIFT
	}

	public interface ToShareDialogStateListener {
		void onDialogShow();
	}

	/**
	 * Private, because the class only offers the static showDialog.
	 */
	private ToShareDialog() {
	}

	public static Dialog showDialog(final Activity activity, int height, final ToShareDialogStateListener listener,
			DialogManager.Type dialogType, Type type) {
		final Dialog dialog = new Dialog(activity, R.style.exit_dialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_to_share, null);
		((TextView) view.findViewById(R.id.to_share_message)).setText(R.string.to_share_gift);
		view.findViewById(R.id.to_share_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The prompt is closed first, so it is gone when the share starts.
				dialog.dismiss();
				if (activity instanceof BaseVideoActivity) {
					BaseVideoActivity videoActivity = (BaseVideoActivity) activity;
					videoActivity.shareVideo(videoActivity.getVideoInfo());
				} else {
					DialogManager.share(activity, DialogManager.Platform.WEIXIN_CIRCLE, null, null);
				}
			}
		});
		view.findViewById(R.id.to_share_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		if (window != null) {
			boolean right = dialogType == DialogManager.Type.FULLSCREEN_RIGHT;
			window.setGravity(right ? Gravity.RIGHT : Gravity.BOTTOM);
			WindowManager.LayoutParams params = window.getAttributes();
			// On the right the dialog takes half the screen width, e.g. 1920 px wide gives 960 px.
			// Otherwise it spans the full width.
			params.width = right ? (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.5f)
					: ViewGroup.LayoutParams.MATCH_PARENT;
			// The caller's height is applied as given, in pixels, in both placements.
			params.height = height;
			window.setAttributes(params);
		}
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface d) {
				// The listener may be null.
				if (listener != null) {
					listener.onDialogShow();
				}
			}
		});
		dialog.show();
		// The dialog is returned already showing, so the caller can dismiss it later.
		return dialog;
	}
}
