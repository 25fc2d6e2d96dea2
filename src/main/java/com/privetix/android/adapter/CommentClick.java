package com.privetix.android.adapter;

import com.privetix.android.entity.VideoInfo;

/** Video card's more bar: opens the video with its comment input (open_dialog_type 1) */
class CommentClick extends VideoDialogClick {

	CommentClick(DynamicBaseTabAdapter owner, VideoInfo videoInfo, String assetId) {
		super(owner, videoInfo, assetId, 1);
	}
}
