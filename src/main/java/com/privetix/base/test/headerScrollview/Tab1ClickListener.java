package com.privetix.base.test.headerScrollview;

import android.view.View;

/**
 * 点击第一个选项卡时切换到第一页
 */
class Tab1ClickListener implements View.OnClickListener {
	final HeaderTabsViewActivity activity;

	Tab1ClickListener(HeaderTabsViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(0);
	}
}
