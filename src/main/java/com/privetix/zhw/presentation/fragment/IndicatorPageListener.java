/*
 * Forwards ViewPager page selections to GameIntroductionFragment.highlightIndicator so the dot for
 * the selected page lights up. Scroll and scroll-state callbacks are ignored.
 */
package com.privetix.zhw.presentation.fragment;

import android.support.v4.view.ViewPager;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    final GameIntroductionFragment fragment;

    IndicatorPageListener(GameIntroductionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        fragment.highlightIndicator(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
