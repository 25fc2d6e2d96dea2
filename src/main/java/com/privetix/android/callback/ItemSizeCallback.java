package com.privetix.android.callback;

/** Told the size of a list row once it is laid out. */
public interface ItemSizeCallback {
	void onItemSize(int height, int width);
}
