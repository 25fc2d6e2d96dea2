/*
 * Click handler that calls ZoneUpdateActivity.onClickUpdate with null rather than the clicked
 * view.
 */
package com.privetix.android.activity;

import android.view.View;

class UpdateClickListener implements android.view.View.OnClickListener {

    final ZoneUpdateActivity activity;

    UpdateClickListener(ZoneUpdateActivity zoneupdateactivity) {
        activity = zoneupdateactivity;
    }

    @Override
    public void onClick(View view) {
        activity.onClickUpdate(null);
    }
}
