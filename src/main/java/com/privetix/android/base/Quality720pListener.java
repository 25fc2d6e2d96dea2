/*
 * When the VideoStatusCallback reports an end time, records it with EventReporter under a key
 * derived from the logged-in user's bid. It then sends a local broadcast announcing the 720p
 * result.
 */
package com.privetix.android.base;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.privetix.android.tools.EventReporter;
import com.privetix.android.http.PrivetixApi.VideoStatusCallback;

class Quality720pListener extends VideoStatusCallback {

    final PrivetixApplication application;

    Quality720pListener(PrivetixApplication application) {
        this.application = application;
    }

    @Override
    public void onEndTime(int time) {
        EventReporter.report(application.getApplicationContext(), PrivetixApplication.userInfo == null ? "" : PrivetixApplication.userInfo.bid + "720p_time", time);

        // Local broadcast, so only receivers registered with LocalBroadcastManager for this action
        // inside the app process see it.
        LocalBroadcastManager.getInstance(application.getApplicationContext())
                .sendBroadcast(new Intent("com.privetix.android.fragment.FmZoneLogined.get_720P"));
    }
}
