package com.privetix.android.lib.mvp.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.privetix.android.tools.ImageLoaderTools;

/**
 * The module's settings: the image options its lists share, the first game row of the home grid,
 * and debugMode, on in a debuggable build.
 */
public final class AppConfig {

    public static boolean debugMode = false;

    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * Position of the home grid's first game row, remembered once it is drawn.
     */
    public static int firstPosition = 0;
    public static boolean firstPositionSet = false;

    private AppConfig() {
    }

    /**
     * Reads debugMode from the app and sets up the app's image loader if it isn't yet.
     */
    public static void init(Context context) {
        debugMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        ImageLoaderTools.initImageLoader((Application) context.getApplicationContext());
    }
}
