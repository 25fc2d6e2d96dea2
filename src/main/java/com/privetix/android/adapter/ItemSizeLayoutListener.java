/*
 * Global-layout listener that reports the view's height, then its width, to the adapter's
 * sizeCallback at most once per adapter. The shared sizeReported flag blocks later reports, and
 * nothing is sent while no callback is set.
 */
package com.privetix.android.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

class ItemSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ZonePaiListTitleAdapter adapter;
	final View view;

	ItemSizeLayoutListener(ZonePaiListTitleAdapter adapter, View view) {
		super();
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		if (!adapter.sizeReported && adapter.sizeCallback != null) {
			adapter.sizeCallback.onItemSize(view.getHeight(),
					view.getWidth());
			adapter.sizeReported = true;
		}
	}

}
