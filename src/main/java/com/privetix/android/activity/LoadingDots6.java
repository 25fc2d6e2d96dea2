/*
 * Runnable that sets the start-now screen's dots text to three dots when run.
 */
package com.privetix.android.activity;

class LoadingDots6 implements Runnable {

   final NoviceGuideStartNowActivity activity;
   
   LoadingDots6(NoviceGuideStartNowActivity activity) {
      this.activity = activity;
   }
   public void run() {
      activity.dotsText.setText("...");
   }
}
