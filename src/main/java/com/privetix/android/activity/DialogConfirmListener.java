/*
 * Dialog button handler that opens the select-tag activity's character list whenever a button it
 * is attached to is pressed, whatever the button index.
 */
package com.privetix.android.activity;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
   final NoviceGuideSelectTagActivity activity;
   
   DialogConfirmListener(NoviceGuideSelectTagActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void onClick(DialogInterface dialog, int which) {
      activity.openCharacterList();
   }
}
