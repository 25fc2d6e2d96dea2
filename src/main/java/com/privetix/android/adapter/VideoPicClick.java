package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicVideoBase;
import com.privetix.android.entity.VideoInfo;

/** Video card's picture: opens the video, as its description does */
class VideoPicClick extends VideoDesClick {

	VideoPicClick(DynamicBaseTabAdapter owner, DynamicVideoBase video, VideoInfo videoInfo, String assetId) {
		super(owner, video, videoInfo, assetId);
	}
}
