/*
 * Makes a clickable span for the game tag before the description; a tap opens the app's search
 * with the fragment's context.
 */
package com.privetix.android.fragment.player;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.privetix.android.base.PrivetixApplication;

/** "[game]" before the description: opens the search, to find the game's videos. */
class GameTitleSpan extends ClickableSpan {

	final PlayerAuthorTabFragment fragment;

	GameTitleSpan(PlayerAuthorTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View widget) {
		PrivetixApplication.openSearch(fragment.context);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// This is a fixed opaque blue, not the theme's link color, because super is not called.
		ds.setColor(0xFF2A8FD8);
		ds.setUnderlineText(false);
	}
}
