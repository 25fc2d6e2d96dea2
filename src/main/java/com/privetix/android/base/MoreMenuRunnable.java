package com.privetix.android.base;

/**
 * Posted by onKeyDown when the MENU key opens the more menu: once the key's own events have
 * passed, the menu's key listener may toggle the menu again.
 */
class MoreMenuRunnable implements Runnable {
	final BaseActivity2 activity;

	MoreMenuRunnable(BaseActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.moreMenuPending = true;
	}
}
