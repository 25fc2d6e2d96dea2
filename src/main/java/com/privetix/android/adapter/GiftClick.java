package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.VideoInfo;

/** Video card's more bar: opens the video with its gift dialog (open_dialog_type 3) */
class GiftClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final VideoInfo videoInfo;
	final String assetId;

	GiftClick(DynamicBaseTabAdapter owner, VideoInfo videoInfo, String assetId) {
		super();
		this.owner = owner;
		this.videoInfo = videoInfo;
		this.assetId = assetId;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		PrivetixApplication.openVideoDetailWithDialog(owner.context, videoInfo, 3, null);
	}
}
