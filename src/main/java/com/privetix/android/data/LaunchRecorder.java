package com.privetix.android.data;

import android.content.Context;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.tools.SpUtils;

/**
 * Counts the app's launches of each kind (1: the app's start); the first one is the first launch.
 */
public class LaunchRecorder {

    public static void record(Context context, int type) {
        String key = "launch_count_" + type;
        int count = SpUtils.get(context, key, 0) + 1;
        SpUtils.put(context, key, count);
        if (type == 1) {
            PrivetixApplication.isFirstLaunch = count == 1;
        }
    }
}
