/*
 * Click handler that opens LoginActivity for a result, with request code 0 and "from" set to
 * "guide". It then stores "old_user" as the novice_guide user type in preferences.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.view.View;

import com.privetix.android.tools.PreferenceUtils;

class OldUserLoginListener implements View.OnClickListener {
   
   final NoviceGuideStartNowActivity activity;
   
   OldUserLoginListener(NoviceGuideStartNowActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // The login result returns to the start-now activity's onActivityResult under request code
      // 0.
      activity.startActivityForResult(new Intent(activity, LoginActivity.class).putExtra("from", "guide"), 0);
      PreferenceUtils.putString(activity, "novice_guide", "user_type", "old_user");
   }
}
