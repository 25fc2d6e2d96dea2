/*
 * Text-click counterpart of MyCharactersClickListener. It opens tag selection only while
 * autoRefresh is true, clears the flag first, and posts a TextClickFlagResetRunnable after 500 ms,
 * so repeated taps in that window do nothing.
 */
package com.privetix.android.activity;

import android.widget.TextView;

import com.privetix.android.widget.dynamic.DynamicMyCharactersView;

class MyCharactersTextListener implements DynamicMyCharactersView.OnTextClickListener {

    final DynamicMyCharactersActivity activity;

    MyCharactersTextListener(DynamicMyCharactersActivity dynamicmycharactersactivity) {
        activity = dynamicmycharactersactivity;
    }

    @Override
    public void onTextClicked(TextView textview) {
        if (activity.autoRefresh) {
            activity.autoRefresh = false;
            activity.handler.postDelayed(new TextClickFlagResetRunnable(this), 500L);
            activity.openTagSelect();
        }
    }
}
