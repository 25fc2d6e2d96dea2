/*
 * Dialog button handler that dismisses the dialog and then finishes the owning select-tag
 * activity, ignoring which button index was pressed.
 */
package com.privetix.android.activity;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
   final NoviceGuideSelectTagActivity activity;
   
   DismissAndFinishListener(NoviceGuideSelectTagActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      activity.finish();
   }
   
}
