/*
 * Gives the comment field its input back by enabling the keyboard bar's input and focusing its
 * edit text.
 */
package com.privetix.android.fragment.player;

import com.keyboard.XhsEmoticonsKeyBoardBar;

/** Gives the comment field its input back. */
class EditFocusRunnable implements Runnable {

	final PlayerAuthorTabFragment fragment;

	EditFocusRunnable(PlayerAuthorTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		XhsEmoticonsKeyBoardBar bar = PlayerDataManager.getInstance().getKeyBoardBar();
		// The manager's bar is null until init and again after release, so a late run does
		// nothing.
		if (bar != null) {
			bar.setInputEnabled(true);
			bar.getEditText().requestFocus();
		}
	}
}
