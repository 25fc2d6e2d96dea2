/*
 * Closes the given dialog when the clicked view is tapped. The activity is held alongside it, but
 * the click only dismisses the dialog.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.view.View;

class ZoneIncomeDismissListener implements View.OnClickListener {
    final ZoneIncomeActivity activity;
    final Dialog dialog;

    ZoneIncomeDismissListener(ZoneIncomeActivity zoneIncomeActivity, Dialog dialog) {
        this.activity = zoneIncomeActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
