/*
 * Runnable that sets the start-now screen's dots text to a single dot when run.
 */
package com.privetix.android.activity;

class LoadingDots4 implements Runnable {

   final NoviceGuideStartNowActivity activity;
   
   LoadingDots4(NoviceGuideStartNowActivity activity) {
      this.activity = activity;
   }
   public void run() {
      activity.dotsText.setText(".");
   }
   
}
