/*
 * Runnable that starts MainActivity from the start-now guide screen, then finishes that screen and
 * calls its finishGuide method, in that order.
 */
package com.privetix.android.activity;

import android.content.Intent;

class GoToMainRunnable implements Runnable {
   final NoviceGuideStartNowActivity activity;

   GoToMainRunnable(NoviceGuideStartNowActivity activity) {
      this.activity = activity;
   }

   public void run() {
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finish();
      activity.finishGuide();
   }
}
