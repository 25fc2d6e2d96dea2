package com.privetix.android.fragment.player;

import com.keyboard.XhsEmoticonsKeyBoardBar;

/** Typing hides the comment count label; an emptied field brings it back. */
class KeyboardInputListener implements XhsEmoticonsKeyBoardBar.InputListener {

	final PlayerAuthorTabFragment fragment;

	KeyboardInputListener(PlayerAuthorTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(CharSequence text) {
		fragment.updateCommentCountView();
	}
}
