/*
 * Click handler that logs an analytics event and then opens the search screen for the
 * DynamicActivity through PrivetixApplication.openSearch. The event is recorded before navigation
 * starts.
 */
package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.tools.AnalyticsUtils;

class DynamicPublishClickListener implements android.view.View.OnClickListener {

    final DynamicActivity activity;

    DynamicPublishClickListener(DynamicActivity dynamicactivity) {
        activity = dynamicactivity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsUtils.onEvent("60000022");
        PrivetixApplication.openSearch(activity);
    }
}
