/*
 * Dispatches messages for ZoneEditPwdActivity on its creating thread's Looper. A what of 4884
 * refreshes the view, and 292, which PwdSaveHandler posts to activity.handler after a save,
 * finishes the activity.
 */
package com.privetix.android.activity;

import android.os.Handler;
import android.os.Message;

class PwdHandler extends Handler {
    final ZoneEditPwdActivity activity;

    PwdHandler(ZoneEditPwdActivity activity) {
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
