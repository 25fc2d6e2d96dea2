package com.privetix.android.im.manager;

import io.rong.imkit.RongIM;

/**
 * Tells the IM the user's push switch, so IM messages notify only while push is on.
 */
public final class PushStateNotifier {

	private PushStateNotifier() {
	}

	public static void notifyPushState(boolean enabled) {
		RongIM.getInstance().setNotificationEnabled(enabled);
	}
}
