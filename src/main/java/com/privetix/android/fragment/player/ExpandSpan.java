/*
 * Makes a clickable span for the fold arrow; a click re-renders the description through
 * setIntroText in the opposite state.
 */
package com.privetix.android.fragment.player;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.privetix.android.entity.PlayerAssetEntity;

/** The arrow after the video's description: folds it open or shut. */
class ExpandSpan extends ClickableSpan {

	final PlayerAuthorTabFragment fragment;
	final PlayerAssetEntity asset;
	/**
	 * This is the state when the span was built; each render makes a new span rather than flipping
	 * this one.
	 */
	final boolean expanded;

	ExpandSpan(PlayerAuthorTabFragment fragment, PlayerAssetEntity asset, boolean expanded) {
		this.fragment = fragment;
		this.asset = asset;
		this.expanded = expanded;
	}

	@Override
	public void onClick(View widget) {
		fragment.setIntroText(asset, !expanded);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Without a super call the link color is not applied, so the arrow keeps the text's own
		// color.
		ds.setUnderlineText(false);
	}
}
