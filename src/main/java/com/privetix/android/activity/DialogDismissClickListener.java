/*
 * Click handler that dismisses the Dialog given to its constructor on any click, whichever view
 * was tapped. The stored ZoneSettingActivity plays no part in the click.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements android.view.View.OnClickListener {

    final ZoneSettingActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(ZoneSettingActivity zonesettingactivity, Dialog dialog1) {
        activity = zonesettingactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
