package com.privetix.android.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 5890: the page is shown for the first time, so it loads (scheduleShow). 4435: a load asked for
 * before the view existed, tried again until it does.
 */
class IdolAndFanHandler extends Handler {
    final ZoneIdolAndFanFragment fragment;

    IdolAndFanHandler(ZoneIdolAndFanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5890:
                fragment.shown = true;
                fragment.refresh();
                break;
            case 4435:
                if (fragment.viewCreated) {
                    fragment.loadList();
                } else {
                    sendEmptyMessageDelayed(4435, 50);
                }
                break;
        }
    }
}
