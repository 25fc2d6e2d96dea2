/*
 * Gets and puts single long or string values in a private preferences file chosen by name on each
 * call. Each put is written with commit, so the value is stored before the call returns.
 */
package com.welretra.kit.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in a named preferences file.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    /**
     * The file is looked up on every call, so each call needs the file name as well as the key.
     */
    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static long get(Context context, String file, String key, long defValue) {
        return prefs(context, file).getLong(key, defValue);
    }

    public static String get(Context context, String file, String key, String defValue) {
        return prefs(context, file).getString(key, defValue);
    }

    public static void put(Context context, String file, String key, long value) {
        // commit writes synchronously and blocks the calling thread until storage is done; its
        // success result is ignored.
        prefs(context, file).edit().putLong(key, value).commit();
    }

    public static void put(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).commit();
    }
}
