/*
 * Click handler that opens tag selection only while autoRefresh is true. It clears the flag first
 * and posts a ClickFlagResetRunnable after 500 ms, so taps before the flag is set again do
 * nothing.
 */
package com.privetix.android.activity;

import android.view.View;

class MyCharactersClickListener implements android.view.View.OnClickListener {

    final DynamicMyCharactersActivity activity;

    MyCharactersClickListener(DynamicMyCharactersActivity dynamicmycharactersactivity) {
        activity = dynamicmycharactersactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.autoRefresh) {
            activity.autoRefresh = false;
            activity.handler.postDelayed(new ClickFlagResetRunnable(this), 500L);
            activity.openTagSelect();
        }
    }
}
