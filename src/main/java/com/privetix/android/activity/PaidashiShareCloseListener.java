/*
 * Click listener that finishes PaidashiShareActivity on any click of the view it is set on.
 */
package com.privetix.android.activity;

import android.view.View;

class PaidashiShareCloseListener implements android.view.View.OnClickListener {

    final PaidashiShareActivity activity;

    PaidashiShareCloseListener(PaidashiShareActivity paidashishareactivity) {
        activity = paidashishareactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
