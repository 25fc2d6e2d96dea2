/*
 * Runnable that reads measuredTextView's line count and line height and sends them to the activity
 * handler as message 8256. The height goes in obj, and arg1 is 2 for more than one line and 1
 * otherwise; for example, 3 lines give 2.
 */
package com.privetix.android.activity;

import android.os.Message;

class TextLineCounter implements Runnable {

    final ZonePersonalZoneActivity activity;

    TextLineCounter(ZonePersonalZoneActivity zonepersonalzoneactivity) {
        activity = zonepersonalzoneactivity;
    }

    @Override
    public void run() {
        int i = activity.measuredTextView.getLineCount();
        Message message = Message.obtain();
        message.what = 8256;
        message.obj = Integer.valueOf(activity.measuredTextView.getLineHeight());
        if (i > 1)
            message.arg1 = 2;
        else
            message.arg1 = 1;
        activity.handler.sendMessage(message);
    }
}
