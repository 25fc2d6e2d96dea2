package com.privetix.base.component.common.log;

import android.util.Log;

/**
 * Debug output of the base components.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
