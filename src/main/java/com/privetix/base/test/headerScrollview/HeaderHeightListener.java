/*
 * Keeps the header image's aspect ratio while the header scroll view resizes its header: each
 * reported height becomes the image height, and the width is scaled from the activity's base image
 * size.
 */
package com.privetix.base.test.headerScrollview;

import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.headerScrollView.HeaderScrollView;

/**
 * 监听头部视图高度变化
 *
 */
class HeaderHeightListener implements HeaderScrollView.OnHeaderHeightChangedListener {
	final HeaderTabsViewActivity activity;

	HeaderHeightListener(HeaderTabsViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onHeaderHeightChanged(int height) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.headerImage
				.getLayoutParams();
		// Multiplying before dividing keeps integer precision: with a 400x300 base and height 150,
		// the width is 400*150/300 = 200. imageHeight must not be zero.
		int width = activity.imageWidth * height / activity.imageHeight;
		layoutParams.height = height;
		layoutParams.width = width;
		activity.headerImage.setLayoutParams(layoutParams);
	}
}
