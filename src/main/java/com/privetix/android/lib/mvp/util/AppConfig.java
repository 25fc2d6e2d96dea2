package com.privetix.android.lib.mvp.util;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.privetix.android.tools.ImageLoaderTools;

/**
 * The module's settings: the image options its lists share and the first game row of the home
 * grid.
 */
public final class AppConfig {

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
     * Sets up the app's image loader if it isn't yet.
     */
    public static void init(Context context) {
        ImageLoaderTools.initImageLoader((Application) context.getApplicationContext());
    }
}
