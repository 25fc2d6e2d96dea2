/*
 * Runnable that sets the start-now screen's dots text to a single dot when run.
 */
package com.privetix.android.activity;

class LoadingDots1 implements Runnable {
   final NoviceGuideStartNowActivity activity;
   
   LoadingDots1(NoviceGuideStartNowActivity activity) {
      this.activity = activity;
   }

   public void run() {
      activity.dotsText.setText(".");
   }
}
