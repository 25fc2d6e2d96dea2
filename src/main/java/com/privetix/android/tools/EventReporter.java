package com.privetix.android.tools;

import android.content.Context;

/**
 * Records facts about the user's use of the app in the preferences, where other screens read
 * them back: reportEvent(ctx, "novice_guide", "user_type", "new_user") writes user_type into the
 * novice_guide file; report / getLong keep numbers (the 720p end time) in the app's file.
 */
public class EventReporter {

    public static void reportEvent(Context context, String fileName, String key, String value) {
        PreferenceUtils.putString(context, fileName, key, value);
    }

    public static void report(Context context, String key, long value) {
        SpUtils.put(context, key, value);
    }

    public static long getLong(Context context, String key) {
        return SpUtils.get(context, key, 0L);
    }
}
