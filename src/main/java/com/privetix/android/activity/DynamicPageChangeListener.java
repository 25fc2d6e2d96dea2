package com.privetix.android.activity;

import android.support.v4.view.ViewPager;

/** A new page of the dynamic pager: marks its tab, counts the visit and loads or refreshes it. */
class DynamicPageChangeListener implements ViewPager.OnPageChangeListener {
    final DynamicActivity activity;

    DynamicPageChangeListener(DynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        DynamicActivity.currentTab = position;
        activity.selectTab(position);
        activity.trackTabOpen(position);
        activity.refreshCurrentFragment();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
