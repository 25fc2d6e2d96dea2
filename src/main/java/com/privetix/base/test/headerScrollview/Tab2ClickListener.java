package com.privetix.base.test.headerScrollview;

import android.view.View;

/**
 * 点击第二个选项卡时切换到第二页
 */
class Tab2ClickListener implements View.OnClickListener {
	final HeaderTabsViewActivity activity;

	Tab2ClickListener(HeaderTabsViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(1);
	}
}
