/*
 * Runnable that sets the start-now screen's dots text to three dots when it runs.
 */
package com.privetix.android.activity;

class LoadingDots3 implements Runnable {

   final NoviceGuideStartNowActivity activity;
   
   LoadingDots3(NoviceGuideStartNowActivity activity) {
      this.activity = activity;
   }
   public void run() {
      activity.dotsText.setText("...");
   }
   
}
