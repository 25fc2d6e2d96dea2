package com.privetix.android.base;

import com.handmark.pulltorefresh.library.headerScrollView.HeaderScrollView;

/** The video follows the header's height as the header is dragged smaller or bigger. */
class HeaderHeightChangeListener implements HeaderScrollView.OnHeaderHeightChangedListener {

	final BaseVideoActivity activity;

	HeaderHeightChangeListener(BaseVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHeaderHeightChanged(int height) {
		if (height > 0 && activity.getVideoSurface() != null) {
			activity.sizeViewToVideo(height, activity.mediaPlayer, activity.getVideoSurface());
		}
	}
}
