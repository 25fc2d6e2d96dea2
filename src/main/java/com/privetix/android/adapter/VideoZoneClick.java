/*
 * Click listener for a video card's game-zone link: it calls the owner's trackEvent, then passes
 * the stored roomId to UrlOpener as the address to open.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.tools.UrlOpener;

/** Video card: opens the video's game zone */
class VideoZoneClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final String roomId;

	VideoZoneClick(DynamicBaseTabAdapter owner, String roomId) {
		super();
		this.owner = owner;
		this.roomId = roomId;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		UrlOpener.open(owner.context, roomId);
	}
}
