/*
 * Click handler that opens the app-mode selection screen from the DynamicActivity and then logs an
 * analytics event. Navigation is requested before the event is recorded.
 */
package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.tools.AnalyticsUtils;

class DynamicSwitchClickListener implements android.view.View.OnClickListener {

    final DynamicActivity activity;

    DynamicSwitchClickListener(DynamicActivity dynamicactivity) {
        activity = dynamicactivity;
    }

    @Override
    public void onClick(View view) {
        PrivetixApplication.openSelectAppMode(activity);
        AnalyticsUtils.onEvent("home_qiehuan_cilck");
    }
}
