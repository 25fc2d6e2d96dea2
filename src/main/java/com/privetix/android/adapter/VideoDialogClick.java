/*
 * Base click listener for a video card's more bar: it calls the owner's trackEvent, then opens the
 * video detail with the dialog of the given type already showing.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.VideoInfo;

/** Video card's more bar: opens the video with one of its dialogs (open_dialog_type dialogType) */
abstract class VideoDialogClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final VideoInfo videoInfo;
	final String assetId;
	final int dialogType;

	VideoDialogClick(DynamicBaseTabAdapter owner, VideoInfo videoInfo, String assetId, int dialogType) {
		this.owner = owner;
		this.videoInfo = videoInfo;
		this.assetId = assetId;
		this.dialogType = dialogType;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		// The comment id is null here, so the dialog opens without pointing at a particular
		// comment; only videoInfo and dialogType are used.
		PrivetixApplication.openVideoDetailWithDialog(owner.context, videoInfo, dialogType, null);
	}
}
