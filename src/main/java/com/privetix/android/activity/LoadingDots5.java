/*
 * Runnable that sets the start-now screen's dots text to two dots when it runs.
 */
package com.privetix.android.activity;

class LoadingDots5 implements Runnable {

   final NoviceGuideStartNowActivity activity;
   
   LoadingDots5(NoviceGuideStartNowActivity activity) {
      this.activity = activity;
   }
   public void run() {
      activity.dotsText.setText("..");
   }
   
}
