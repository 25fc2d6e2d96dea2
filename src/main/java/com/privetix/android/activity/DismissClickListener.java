/*
 * Dismisses the dialog given at construction on any click. The clicked view and the stored
 * activity play no part in the result.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ZoneEditMyInfoActivity activity;

    final Dialog dialog;

    DismissClickListener(ZoneEditMyInfoActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
