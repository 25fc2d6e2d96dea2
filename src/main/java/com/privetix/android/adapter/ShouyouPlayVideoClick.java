/*
 * Click listener for a new-game card: it calls the owner's trackEvent, then opens the play entry's
 * video url through UrlOpener, using the owner's context.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicShouyouPlay;
import com.privetix.android.tools.UrlOpener;

/** New-game card: opens the game's video page */
class ShouyouPlayVideoClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicShouyouPlay play;

	ShouyouPlayVideoClick(DynamicBaseTabAdapter owner, DynamicShouyouPlay play) {
		super();
		this.owner = owner;
		this.play = play;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		UrlOpener.open(owner.context, play.getVideoUrl());
	}
}
