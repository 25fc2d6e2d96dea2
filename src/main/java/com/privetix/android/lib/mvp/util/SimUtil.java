/*
 * Gives a stable device id and tells whether the SIM is ready. The Android id from DeviceUtil is
 * preferred; without one, a random UUID with the dashes removed is stored in its own preferences
 * file.
 */
package com.privetix.android.lib.mvp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welretra.kit.util.DeviceUtil;

import java.util.UUID;

/**
 * The device's identity and SIM state.
 */
public final class SimUtil {

    private SimUtil() {
    }

    /**
     * The Android id; a device without one gets a random id, kept for later calls.
     */
    public static String getDeviceId(Context context) {
        String id = DeviceUtil.getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("zhw_device", Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        // The stored id is reused on later calls until the app's data is cleared; without dashes a
        // UUID is 32 hex characters.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static boolean isSimReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than ready, such as absent or locked, gives false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
