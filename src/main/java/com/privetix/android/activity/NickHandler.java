/*
 * Dispatches messages for ZoneEditNickActivity on the Looper of the thread that created it. A what
 * of 4884 refreshes the view, 292 finishes the activity, and other values are ignored.
 */
package com.privetix.android.activity;

import android.os.Handler;
import android.os.Message;

class NickHandler extends Handler {
    final ZoneEditNickActivity activity;

    NickHandler(ZoneEditNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 4884:
            activity.refreshView();
            break;
        case 292:
            activity.finish();
            break;
        default:
            break;
        }
    }
}
