package com.privetix.app.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.privetix.android.R;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.tools.DialogManager;

/**
 * The video screen's share panel: one button per platform; a tap shares the video's title and
 * link there and closes the panel.
 */
public class ShareDialogFactory {

	public interface DialogStateListener {
		void onDialogShow();
	}

	private static final int[] BUTTONS = { R.id.tv_share_qq, R.id.tv_share_qzone, R.id.tv_share_weixin,
			R.id.tv_share_weixin_circle, R.id.tv_share_sina };
	private static final DialogManager.Platform[] PLATFORMS = { DialogManager.Platform.QQ, DialogManager.Platform.QZONE,
			DialogManager.Platform.WEIXIN, DialogManager.Platform.WEIXIN_CIRCLE, DialogManager.Platform.SINA };

	/**
	 * Shows the panel at the bottom (small screen and portrait full screen) or on the right
	 * (landscape full screen) with the given height; null when there is no video.
	 */
	public static Dialog create(final Context context, final VideoInfo info, int height, DialogManager.Type type,
			DialogStateListener listener) {
		if (info == null) {
			return null;
		}
		final Dialog dialog = new Dialog(context, R.style.exit_dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_video, null);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		final String link = TextUtils.isEmpty(info.url) ? info.flv : info.url;
		for (int i = 0; i < BUTTONS.length; i++) {
			final DialogManager.Platform platform = PLATFORMS[i];
			view.findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					DialogManager.share(context, platform, info.title, link);
				}
			});
		}
		view.findViewById(R.id.btn_share_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = type == DialogManager.Type.FULLSCREEN_RIGHT ? ViewGroup.LayoutParams.WRAP_CONTENT
				: ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = height;
		window.setGravity(type == DialogManager.Type.FULLSCREEN_RIGHT ? Gravity.RIGHT : Gravity.BOTTOM);
		window.setAttributes(params);
		dialog.show();
		if (listener != null) {
			listener.onDialogShow();
		}
		return dialog;
	}
}
