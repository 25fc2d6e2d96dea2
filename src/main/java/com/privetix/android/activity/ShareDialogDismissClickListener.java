/*
 * Click listener that dismisses the dialog passed at construction, for any view it is set on. It
 * does not finish the activity itself.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.view.View;

class ShareDialogDismissClickListener implements android.view.View.OnClickListener {

    final PaidashiShareActivity activity;
    final Dialog dialog;

    ShareDialogDismissClickListener(PaidashiShareActivity paidashishareactivity, Dialog dialog1) {
        activity = paidashishareactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
