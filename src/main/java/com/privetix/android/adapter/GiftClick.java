package com.privetix.android.adapter;

import com.privetix.android.entity.VideoInfo;

/** Video card's more bar: opens the video with its gift dialog (open_dialog_type 3) */
class GiftClick extends VideoDialogClick {

	GiftClick(DynamicBaseTabAdapter owner, VideoInfo videoInfo, String assetId) {
		super(owner, videoInfo, assetId, 3);
	}
}
