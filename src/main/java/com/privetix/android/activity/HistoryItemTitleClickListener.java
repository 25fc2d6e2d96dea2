/*
 * Click handler for a history item's title. It opens that item's video detail page through
 * PrivetixApplication, using the adapter's activity as the context.
 */
package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.VideoInfo;

class HistoryItemTitleClickListener implements android.view.View.OnClickListener {

	/**
	 * Held only to reach the adapter's activity when the click comes.
	 */
	final PlayHistoryAdapter adapter;
	final VideoInfo info;

	HistoryItemTitleClickListener(PlayHistoryAdapter playhistoryadapter,
			VideoInfo videoinfo) {
		adapter = playhistoryadapter;
		info = videoinfo;
	}

	/**
	 * Does the same as the picture click: opens the bound item's video.
	 */
	@Override
	public void onClick(View view) {
		PrivetixApplication
				.openVideoDetail(adapter.activity,
						info);
	}
}
