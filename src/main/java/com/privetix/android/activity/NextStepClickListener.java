/*
 * Click handler for the tag screen's next-step button. It requires at least three selected tags
 * and then routes the user by the incoming intent. A "from" value of "register" or "otherLogin",
 * or a missing or false from_characters flag, leads to NoviceGuideSelectGameActivity. A
 * from_characters value of true leads to the character list, or to login first.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.widget.ToastHelper;

class NextStepClickListener implements View.OnClickListener {
   final NoviceGuideSelectTagActivity activity;
   
   NextStepClickListener(NoviceGuideSelectTagActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      int selectedCount = activity.getSelectedTagCount();
      // With fewer than three tags, zero tags gets an empty-selection toast and one or two tags
      // gets a minimum-of-three toast. Nothing else happens and the screen stays open.
      if(selectedCount<3) {
         if(selectedCount==0) {
            ToastHelper.show(activity, "还没有选择标签哦~\n(＞﹏＜)", 2000);
         }else if(selectedCount>0&&selectedCount<3) {
            ToastHelper.show(activity, "不能少于3个标签哦\n_(:3 」∠)_", 2000);
         }
      }else{
         // Both the registration and the other-login paths pass on gender, the selected-tags
         // string and the original "from" value, then finish this screen.
         if("register".equals(activity.getIntent().getStringExtra("from")) || "otherLogin".equals(activity.getIntent().getStringExtra("from"))) {
            Intent gameSelectIntent = new Intent(activity, NoviceGuideSelectGameActivity.class);
            gameSelectIntent.putExtra("gender", activity.getIntent().getStringExtra("gender"));
            gameSelectIntent.putExtra("tags", activity.getSelectedTags());
            gameSelectIntent.putExtra("from", activity.getIntent().getStringExtra("from"));
            
            // Only the register path copies account, password and nickname. getStringExtra yields
            // null for an absent key, and that null is passed on as is.
            if("register".equals(activity.getIntent().getStringExtra("from"))) {
               gameSelectIntent.putExtra("account", activity.getIntent().getStringExtra("account"))
               .putExtra("password", activity.getIntent().getStringExtra("password"))
               .putExtra("nickname", activity.getIntent().getStringExtra("nickname"));
            }
            
            if("otherLogin".equals(activity.getIntent().getStringExtra("from"))) {
               // The otherLogin path copies bid as an int, which becomes 0 when the incoming
               // intent has no bid.
               gameSelectIntent.putExtra("bid", activity.getIntent().getIntExtra("bid", 0));
            }
            activity.startActivity(gameSelectIntent);
            activity.finish();
            
         }else if(activity.getIntent().getBooleanExtra("from_characters", false)==false){
            Intent gameSelectIntent = new Intent(activity, NoviceGuideSelectGameActivity.class);
            gameSelectIntent.putExtra("gender", activity.getIntent().getStringExtra("gender"));
            gameSelectIntent.putExtra("tags", activity.getSelectedTags());
            activity.startActivity(gameSelectIntent);
            activity.finish();
         }else if(activity.getIntent().getBooleanExtra("from_characters", false)==true){
            if(PrivetixApplication.userInfo==null) {
               Intent login = new Intent(activity, LoginActivity.class);
               activity.startActivity(login);
            }else{
               activity.openCharacterList();
            }
         }
      }
   }
}
