/*
 * Closes the keyboard on a touch of the cover view while the keyboard is shown.
 */
package com.privetix.android.fragment.player;

import android.view.MotionEvent;
import android.view.View;

import com.keyboard.XhsEmoticonsKeyBoardBar;

/** A touch outside the keyboard bar closes the keyboard. */
class KeyboardTouchListener implements View.OnTouchListener {

	final PlayerAuthorTabFragment fragment;
	final XhsEmoticonsKeyBoardBar keyBoardBar;

	KeyboardTouchListener(PlayerAuthorTabFragment fragment, XhsEmoticonsKeyBoardBar keyBoardBar) {
		this.fragment = fragment;
		this.keyBoardBar = keyBoardBar;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the first finger-down is acted on. Returning true consumes it, so the touch goes no
		// further. Any other touch returns false and passes on.
		if (fragment.keyboardShown && event.getAction() == MotionEvent.ACTION_DOWN) {
			keyBoardBar.hideKeyboard();
			return true;
		}
		return false;
	}
}
