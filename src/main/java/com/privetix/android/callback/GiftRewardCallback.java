package com.privetix.android.callback;

/**
 * Told when a flower, reward or gift has been sent: the list position, the amount, its name,
 * the gift's small and big pictures and slot (null / 0 for flowers and rewards), and the price.
 */
public interface GiftRewardCallback {
	void onGiftSent(int position, Integer count, String name, String smallPic, String bigPic, int pos, int rawPrice);
}
