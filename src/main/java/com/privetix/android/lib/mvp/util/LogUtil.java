/*
 * Thin wrappers over android.util.Log, one per level, with and without a throwable.
 */
package com.privetix.android.lib.mvp.util;

import android.util.Log;

/**
 * The module's log lines, by level.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void info(String tag, String message) {
        // Log throws on a null message, so String.valueOf passes the text "null" instead; the
        // other methods do the same.
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void warnException(String tag, String message, Throwable e) {
        Log.w(tag, String.valueOf(message), e);
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void exception(String tag, String message, Throwable e) {
        Log.e(tag, String.valueOf(message), e);
    }
}
