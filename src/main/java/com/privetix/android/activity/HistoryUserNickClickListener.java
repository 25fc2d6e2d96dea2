/*
 * Click handler for the nickname on a history item. It opens ZonePersonalZoneActivity for the bid
 * of the video bound to that item.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.view.View;

import com.privetix.android.entity.VideoInfo;

class HistoryUserNickClickListener implements android.view.View.OnClickListener {

	final PlayHistoryAdapter adapter;
	final VideoInfo info;

	HistoryUserNickClickListener(PlayHistoryAdapter playhistoryadapter,
			VideoInfo videoinfo) {
		adapter = playhistoryadapter;
		info = videoinfo;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity,
				ZonePersonalZoneActivity.class);
		// The receiving activity has to look up this same "bid_from_others" key to get the bid.
		intent.putExtra("bid_from_others", info.bid);
		adapter.activity.startActivity(intent);
	}
}
