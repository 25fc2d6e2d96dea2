package com.privetix.android.callback;

/** Asks a screen to refresh what it shows. */
public interface RefreshCallback {
	void onRefresh();
}
