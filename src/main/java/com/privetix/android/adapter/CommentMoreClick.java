/*
 * Handles a tap meant to show all of a video's comments by opening that video, using the card's
 * full video info when it has it and the asset id otherwise.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicVideoBase;

/** "All comments" under a video card: opens the video, whose screen lists its comments. */
class CommentMoreClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicVideoBase video;
	final String assetId;

	CommentMoreClick(DynamicBaseTabAdapter owner, DynamicVideoBase video, String assetId) {
		super();
		this.owner = owner;
		this.video = video;
		this.assetId = assetId;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		// Loaded video info goes to the detail screen; a card without it falls back to opening by
		// asset id.
		if (video.getVideoInfo() != null) {
			PrivetixApplication.openVideoDetail(owner.context, video.getVideoInfo());
		} else {
			PrivetixApplication.openVideo(owner.context, assetId);
		}
	}
}
