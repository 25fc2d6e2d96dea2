/*
 * Reports whether an app with a given package name is installed, by asking the package manager for
 * its info and treating a not-found error as absent.
 */
package com.welretra.kit.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Facts about installed applications.
 */
public final class AppUtil {

    private AppUtil() {
    }

    public static boolean isInstalled(Context context, String packageName) {
        // A null or empty name counts as not installed, so the package manager is never asked.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
