package com.privetix.android.fragment.player;

import android.text.method.LinkMovementMethod;

/** One shared movement method, so the description's spans take taps. */
class LinkMovementHelper extends LinkMovementMethod {

	private static LinkMovementHelper instance;

	public static LinkMovementHelper getInstance() {
		if (instance == null) {
			instance = new LinkMovementHelper();
		}
		return instance;
	}
}
