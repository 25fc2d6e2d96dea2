package com.privetix.android.fragment.player;

import android.view.View;

/** The cover over the comment field: counts the tap and opens the keyboard. */
class KeyboardConverClickFactory {

	static View.OnClickListener create(final PlayerAuthorTabFragment fragment) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.onConverClick(v);
				fragment.showKeyboard();
			}
		};
	}
}
