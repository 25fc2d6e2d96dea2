/*
 * Click listener for the more button of an uploaded-video card. A signed-out user is sent to login
 * first. Otherwise it shows a confirm dialog whose message and second button depend on whether the
 * user is already a fan, and each button hands the stored holder and item to an owner method.
 */
package com.privetix.android.adapter;

import android.app.Dialog;
import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicTabBase;
import com.privetix.android.entity.DynamicUploadVideo;
import com.privetix.android.tools.DialogManager;
import com.privetix.android.tools.ViewHolder;

/**
 * More button of an uploaded-video card: offers to collect the video and to follow its uploader
 * (or, already a fan, to stop following); signed out, login comes first.
 */
class UploadVideoFanClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final String who;
	final boolean isFan;
	final ViewHolder holder;
	final DynamicTabBase item;
	final String nickname;
	final DynamicUploadVideo video;
	final String videoId;

	UploadVideoFanClick(DynamicBaseTabAdapter owner, String who, boolean isFan, ViewHolder holder, DynamicTabBase item,
			String nickname, DynamicUploadVideo video, String videoId) {
		this.owner = owner;
		this.who = who;
		this.isFan = isFan;
		this.holder = holder;
		this.item = item;
		this.nickname = nickname;
		this.video = video;
		this.videoId = videoId;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		// Signed out, the request code 0 login starts and no dialog appears.
		if (PrivetixApplication.userInfo == null) {
			owner.startLoginForResult(0);
			return;
		}
		// The already-fan message uses nickname; the invite message uses who, twice.
		String message = isFan ? "你已是" + nickname + "的粉丝" : "粉" + who + "，第一时间看到" + who + "的新视频";
		DialogManager.showConfirmDialog(owner.context, message, "收藏视频", isFan ? "取消粉" + who : "粉" + who,
				new DialogManager.DialogButtonClickListener() {
					@Override
					public void onYesClick(Dialog dialog) {
						// Passes 1 when already a fan and 0 otherwise, so the owner receives the
						// state at click time.
						owner.toggleCollect(isFan ? 1 : 0, holder, item);
					}

					@Override
					public void onNoClick(Dialog dialog) {
						// The second button always goes to onCollectionClick, whichever label it
						// shows.
						owner.onCollectionClick(holder, item);
					}
				});
	}
}
