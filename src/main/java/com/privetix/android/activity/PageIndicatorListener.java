/*
 * Page-change listener for a ViewPager in BrowserImageActivity that writes the current position as
 * "n/total" into a TextView. The scroll callbacks are left empty.
 */
package com.privetix.android.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {
   
   final BrowserImageActivity activity;
   final TextView indicator;
   final int pageCount;
   
   PageIndicatorListener(BrowserImageActivity activity, TextView indicator, int pageCount) {
      this.activity = activity;
      this.indicator = indicator;
      this.pageCount = pageCount;
   }
   
   @Override
   public void onPageSelected(int index) {
      // ViewPager indices start at zero, so index 0 of 5 pages shows "1/5". pageCount is fixed at
      // construction and does not follow later adapter changes.
      indicator.setText((index + 1) + "/" + pageCount);
   }
   
   @Override
   public void onPageScrolled(int arg0, float arg1, int arg2) {}
   
   @Override
   public void onPageScrollStateChanged(int arg0) {}
}
