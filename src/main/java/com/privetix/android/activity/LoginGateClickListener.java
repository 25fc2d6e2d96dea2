/*
 * Click handler that checks the shared PrivetixApplication.userInfo and either sends the user to
 * LoginActivity or calls the select-tag activity's openCharacterFlow.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.view.View;

import com.privetix.android.base.PrivetixApplication;

class LoginGateClickListener implements View.OnClickListener{
   final NoviceGuideSelectTagActivity activity;
   
   LoginGateClickListener(NoviceGuideSelectTagActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // A null userInfo counts as not logged in. The select-tag activity is not finished here, so
      // it stays beneath the login screen.
      if(PrivetixApplication.userInfo==null) {
         Intent login = new Intent(activity, LoginActivity.class);
         activity.startActivity(login);
      }else{
         activity.openCharacterFlow();
      }
   }
}
