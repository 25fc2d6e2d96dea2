/*
 * Forwards keyboard bar events to the fragment. A state change updates the fragment's
 * keyboardShown flag, shows the touch cover only while the keyboard is open, and refreshes the
 * count label. The send button passes its text to sendComment.
 */
package com.privetix.android.fragment.player;

import android.view.View;

import com.keyboard.XhsEmoticonsKeyBoardBar;

/** The keyboard bar's state (the touch cover shows while it is open) and its send button. */
class KeyboardBarViewListener implements XhsEmoticonsKeyBoardBar.KeyBoardBarViewListener {

	final PlayerAuthorTabFragment fragment;
	final XhsEmoticonsKeyBoardBar keyBoardBar;
	final View touchView;

	KeyboardBarViewListener(PlayerAuthorTabFragment fragment, XhsEmoticonsKeyBoardBar keyBoardBar, View touchView) {
		this.fragment = fragment;
		this.keyBoardBar = keyBoardBar;
		this.touchView = touchView;
	}

	@Override
	public void OnKeyBoardStateChange(int state, int height) {
		// Any state other than open counts as closed.
		boolean shown = state == XhsEmoticonsKeyBoardBar.KEYBOARD_STATE_OPEN;
		// This runs before keyboardShown is updated, so it can still read the previous value
		// there.
		fragment.onKeyboardStateChanged(shown);
		fragment.keyboardShown = shown;
		touchView.setVisibility(shown ? View.VISIBLE : View.GONE);
		// This comes after keyboardShown is set, so the label sees the new state.
		fragment.updateCommentCountView();
	}

	@Override
	public void OnSendBtnClick(String msg) {
		fragment.sendComment(msg);
	}
}
