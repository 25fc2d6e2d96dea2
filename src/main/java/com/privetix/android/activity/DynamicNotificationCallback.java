/*
 * Notification callback that runs the base handling and then passes each DynamicNotification to
 * DynamicActivity's static handler. When enabled, each finish queues another refresh message.
 */
package com.privetix.android.activity;

import android.os.Message;

import com.privetix.android.entity.DynamicNotification;
import com.privetix.android.http.PrivetixApi;

final class DynamicNotificationCallback extends PrivetixApi.NotificationCallback {

    final boolean enabled;

    DynamicNotificationCallback(boolean flag) {
        super();
        enabled = flag;
    }

    @Override
    public void onNotification(DynamicNotification dynamicnotification) {
        super.onNotification(dynamicnotification);
        DynamicActivity.handleNotification(dynamicnotification);
    }

    @Override
    public void onFinish() {
        // Schedule the next poll
        if (enabled) {
            Message message = Message.obtain();
            message.arg1 = 1;
            message.what = 2337;
            // Message code 2337 with arg1 1 reaches the static refreshHandler after 180000 ms,
            // which is three minutes. With enabled false, nothing is queued and polling stops.
            DynamicActivity.refreshHandler.sendMessageDelayed(message, 180000L);
        }
    }
}
