/*
 * Click handler that opens the search screen for the DynamicActivity through
 * PrivetixApplication.openSearch. Unlike the publish handler, it logs no analytics event.
 */
package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;

class DynamicRefreshClickListener implements android.view.View.OnClickListener {

    final DynamicActivity activity;

    DynamicRefreshClickListener(DynamicActivity dynamicactivity) {
        activity = dynamicactivity;
    }

    @Override
    public void onClick(View view) {
        PrivetixApplication.openSearch(activity);
    }
}
