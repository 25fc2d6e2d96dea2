package com.privetix.base.test.headerScrollview;

import android.view.View;

/**
 * 点击视频图像时，切换上下伸缩状态
 *
 */
class HeaderToggleClickListener implements View.OnClickListener {

	final HeaderTabsViewActivity activity;

	HeaderToggleClickListener(HeaderTabsViewActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The click has an effect only while the header is shrunk; otherwise it is ignored.
		if (activity.headerScrollView.isHeaderShrunk()){
			activity.headerScrollView.toggleHeader();
		}
	}

}
