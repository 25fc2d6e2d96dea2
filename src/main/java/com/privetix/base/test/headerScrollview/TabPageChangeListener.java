/*
 * Reacts to page changes in the tab pager: the selected tab's text turns red, the other turns
 * black, and the header scroll view is pointed at that page's scrolling view.
 */
package com.privetix.base.test.headerScrollview;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final HeaderTabsViewActivity activity;

	TabPageChangeListener(HeaderTabsViewActivity activity){
		this.activity = activity;

	}

	/**
	 * Scroll state and offsets are ignored; only the final selection matters.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {


	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Indexes 0 and 1 follow the order the fragments were added to the adapter; any other
		// index changes nothing.
		if (arg0 == 0) {
			activity.tab1Text.setTextColor(Color.RED);
			activity.tab2Text.setTextColor(Color.BLACK);
			activity.headerScrollView.setScrollableView(activity.tab1Fragment.getScrollView());
		} else if (arg0 == 1) {
			activity.tab2Text.setTextColor(Color.RED);
			activity.tab1Text.setTextColor(Color.BLACK);
			activity.headerScrollView.setScrollableView(activity.tab2Fragment.getListView());
		}

	}
}
