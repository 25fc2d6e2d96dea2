/*
 * Binds each play-history VideoInfo to a grid cell. It loads the big picture with the activity's
 * image options, then sets the title, nickname, user-type icon and good-video badge. Last it
 * attaches three click listeners: the picture and the title open the detail page, and the nickname
 * opens the uploader's zone.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.privetix.android.R;
import com.privetix.android.adapter.BaseListAdapter;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.ViewHolder;

import java.util.List;

class PlayHistoryAdapter extends BaseListAdapter<VideoInfo> {

	final PlayHistoryActivity activity;

	PlayHistoryAdapter(PlayHistoryActivity playhistoryactivity,
			Context context, List list, int i) {
		super(context, list, i);
		activity = playhistoryactivity;
	}

	@Override
	public void convert(ViewHolder viewholder, VideoInfo videoinfo) {
		// Fields are read straight from videoinfo on every bind, so each cell shows the item now
		// bound to it.
		viewholder.setImageUrl(R.id.iv_video_pic, videoinfo.big,
				activity.imageOptions);

		Logger2.log("PlayHistoryActivity", (new StringBuilder())
				.append("pic--》").append(videoinfo.big).toString());

		viewholder.setText(R.id.tv_title, videoinfo.title);
		viewholder.setText(R.id.tv_user_nick, videoinfo.nickname);

		// 设置用户类型图标
		ImageView imageview = (ImageView) viewholder.getView(R.id.iv_user_type);

		// If userType does not parse as an int or the call throws, setUserTypeIcon runs again with
		// type 0.
		try {
			// For example, userType "2" passes 2, while a non-numeric value such as "abc" throws
			// and falls back to 0 below.
			activity.setUserTypeIcon(
					Integer.parseInt(videoinfo.userType), imageview,
					activity);
		} catch (Exception e) {
			e.printStackTrace();
			activity.setUserTypeIcon(0, imageview,
					activity);
		}

		/* 精品视频标记 */
		if (Integer.valueOf(videoinfo.isClass).intValue() == 1) {
			viewholder.getView(R.id.iv_video_good).setVisibility(
					View.VISIBLE);
		} else {
			viewholder.getView(R.id.iv_video_good).setVisibility(
					View.GONE);
		}

		// New listeners are attached on every bind, so clicks on a reused cell refer to the item
		// it shows now, not an earlier one.
		viewholder.getView(R.id.iv_video_pic).setOnClickListener(
				new HistoryItemPicClickListener(this, videoinfo));

		viewholder.getView(R.id.tv_title).setOnClickListener(
				new HistoryItemTitleClickListener(this, videoinfo));

		viewholder.getView(R.id.tv_user_nick).setOnClickListener(
				new HistoryUserNickClickListener(this, videoinfo));
	}
}
