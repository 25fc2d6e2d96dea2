/*
 * Reads the device's ANDROID_ID secure setting through the given context's content resolver and
 * returns it unchanged.
 */
package com.welretra.kit.util;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtil {

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }
}
