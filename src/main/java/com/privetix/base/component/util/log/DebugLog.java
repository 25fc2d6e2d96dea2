package com.privetix.base.component.util.log;

import android.util.Log;

/**
 * Debug output of the gift, flower and reward senders.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
