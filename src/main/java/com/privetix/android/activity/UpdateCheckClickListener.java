/*
 * Click handler that starts ZoneUpdateActivity's update check on every tap, with no guard or state
 * of its own.
 */
package com.privetix.android.activity;

import android.view.View;

class UpdateCheckClickListener implements android.view.View.OnClickListener {

    final ZoneUpdateActivity activity;

    UpdateCheckClickListener(ZoneUpdateActivity zoneupdateactivity) {
        activity = zoneupdateactivity;
    }

    @Override
    public void onClick(View view) {
        activity.checkUpdate();
    }
}
