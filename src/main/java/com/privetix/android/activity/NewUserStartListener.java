/*
 * Click handler on the start-now guide that reports a new-user event through EventReporter and
 * opens MainActivity. It then ends the guide with finishGuide and finishes the screen.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.view.View;

import com.privetix.android.tools.EventReporter;

class NewUserStartListener implements View.OnClickListener {
   
   final NoviceGuideStartNowActivity activity;
   
   NewUserStartListener(NoviceGuideStartNowActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // The event is reported before any navigation, while the activity is still running.
      EventReporter.reportEvent(activity, "novice_guide", "user_type", "new_user");
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finishGuide();
      activity.finish();
   }
}
