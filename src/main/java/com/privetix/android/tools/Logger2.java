package com.privetix.android.tools;

import android.util.Log;

import com.privetix.android.base.PrivetixApplication;

/**
 * The app's log: written only in debug mode (PrivetixApplication.isDebugMode).
 */
public class Logger2 {

    private static boolean enabled = false;

    /** Reads the debug switch once the application has set it. */
    public static void init() {
        enabled = PrivetixApplication.isDebugMode;
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }
}
