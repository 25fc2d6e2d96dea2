package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicVideoBase;
import com.privetix.android.entity.VideoInfo;

/** Video card: opens the video */
class VideoPicClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicVideoBase video;
	final VideoInfo videoInfo;
	final String assetId;

	VideoPicClick(DynamicBaseTabAdapter owner, DynamicVideoBase video, VideoInfo videoInfo, String assetId) {
		super();
		this.owner = owner;
		this.video = video;
		this.videoInfo = videoInfo;
		this.assetId = assetId;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent(owner.getVideoClickCode(video));
		if (videoInfo != null) {
			PrivetixApplication.openVideoDetail(owner.context, videoInfo);
		} else {
			PrivetixApplication.openVideo(owner.context, assetId);
		}
	}
}
