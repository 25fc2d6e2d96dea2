package com.privetix.android.helper;

import android.content.Context;

/**
 * Per-account usage figures the app keeps on the device; forgotten at logout.
 */
public class AppStatsHelper {

    static final String FILE = "app_stats";

    public static void clear(Context context) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
