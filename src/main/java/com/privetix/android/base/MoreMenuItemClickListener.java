/*
 * Handles taps on the "more" menu list. It closes the dialog first, then maps the tapped row to an
 * action: share, recommended installs, home tab, feedback, about, or the exit confirmation. In
 * non-full mode the list has no share row, so the position is shifted by one to line up with the
 * full-mode cases.
 */
package com.privetix.android.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.privetix.android.activity.AboutActivity;
import com.privetix.android.activity.MainActivity;
import com.privetix.android.activity.RecommendInstallActivity;
import com.privetix.android.activity.UMfbCustomActivity;
import com.privetix.android.tools.AppMode;
import com.privetix.android.tools.DialogManager;

/**
 * menu点击
 * 
 */
class MoreMenuItemClickListener implements AdapterView.OnItemClickListener {
	final BaseActivity2 activity;

	MoreMenuItemClickListener(BaseActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Closed before acting, so the dialog is not left open behind the next screen.
		activity.closeMoreMenu();

		if (!AppMode.getInstance().isFullMode()) {
			// For example, in non-full mode tapping row 0 becomes case 1, recommended installs,
			// because the share row was removed from the list.
			position += 1;
		}
		switch (position) {
		/** 分享 */
		case 0:
			DialogManager.share(activity.context,
					DialogManager.Platform.WEIXIN_CIRCLE, null, null);
			break;
		/** 推荐装机包 */
		case 1:
			Intent intent = new Intent(activity.context,
					RecommendInstallActivity.class);
			activity.startActivity(intent);
			break;
		/** 回首页 */
		case 2:
			Intent intentTemp = new Intent(activity.context,
					MainActivity.class);
			// Same extra that openHomeTab sets; 0 selects the home tab.
			intentTemp.putExtra("setCurrentTabIndex", 0);
			activity.startActivity(intentTemp);
			break;
		/** 意见反馈 */
		case 3:
			activity.startActivity(new Intent(activity.context,
					UMfbCustomActivity.class));
			break;
		/** 关于 */
		case 4:
			Intent activityAbout = new Intent(activity.context,
					AboutActivity.class);
			activity.startActivity(activityAbout);
			break;
		/** 退出 */
		case 5:
			// Only starts the confirmation screen; exitApp runs later if that screen returns
			// RESULT_OK.
			activity.startExitActivityForResult();
			break;
		}

	}
}
