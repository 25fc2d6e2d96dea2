package com.privetix.android.lib.mvp.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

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
     * Reads debugMode from the app and makes sure the image loader can be used.
     */
    public static void init(Context context) {
        debugMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }
}
