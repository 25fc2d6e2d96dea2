/*
 * Click handler that opens the app-mode selection screen from the DynamicActivity. It then records
 * the same analytics event as DynamicSwitchClickListener, in the same order.
 */
package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.tools.AnalyticsUtils;

class DynamicTabClickListener implements android.view.View.OnClickListener {

    final DynamicActivity activity;

    DynamicTabClickListener(DynamicActivity dynamicactivity) {
        activity = dynamicactivity;
    }

    @Override
    public void onClick(View view) {
        PrivetixApplication.openSelectAppMode(activity);
        AnalyticsUtils.onEvent("home_qiehuan_cilck");
    }
}
