package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.VideoInfo;

class HistoryItemPicClickListener implements android.view.View.OnClickListener {

	final PlayHistoryAdapter adapter;
	final VideoInfo info;

	HistoryItemPicClickListener(PlayHistoryAdapter playhistoryadapter,
			VideoInfo videoinfo) {
		adapter = playhistoryadapter;
		info = videoinfo;
	}

	/**
	 * Opens the video of the item bound when this listener was created.
	 */
	@Override
	public void onClick(View view) {
		PrivetixApplication
				.openVideoDetail(adapter.activity,
						info);
	}
}
