package com.privetix.android.adapter;

import com.privetix.android.entity.VideoInfo;

/** Video card's more bar: opens the video with its reward dialog (open_dialog_type 4) */
class MoneyClick extends VideoDialogClick {

	MoneyClick(DynamicBaseTabAdapter owner, VideoInfo videoInfo, String assetId) {
		super(owner, videoInfo, assetId, 4);
	}
}
