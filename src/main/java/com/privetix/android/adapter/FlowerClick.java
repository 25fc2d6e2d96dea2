package com.privetix.android.adapter;

import com.privetix.android.entity.VideoInfo;

/** Video card's more bar: opens the video with its flower dialog (open_dialog_type 2) */
class FlowerClick extends VideoDialogClick {

	FlowerClick(DynamicBaseTabAdapter owner, VideoInfo videoInfo, String assetId) {
		super(owner, videoInfo, assetId, 2);
	}
}
