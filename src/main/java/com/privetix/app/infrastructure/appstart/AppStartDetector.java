package com.privetix.app.infrastructure.appstart;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Tells a first start, a first start of a new version and a usual start apart by the version code
 * remembered from the previous check, and remembers the current one.
 */
public final class AppStartDetector {
    private static final String PREFS = "app_start";
    private static final String KEY_LAST_VERSION = "last_version_code";

    private AppStartDetector() {
    }

    public static AppStart getStart(Context context) {
        int current = versionCode(context);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int last = prefs.getInt(KEY_LAST_VERSION, -1);
        prefs.edit().putInt(KEY_LAST_VERSION, current).commit();
        if (last == -1) {
            return AppStart.FIRST_TIME;
        }
        return last < current ? AppStart.FIRST_TIME_VERSION : AppStart.NORMAL;
    }

    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
