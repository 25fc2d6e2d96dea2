package com.privetix.android.tools;

import android.content.Context;

import java.io.File;

/**
 * Prepares what the app's screens expect on the device at the start: the folder that offline
 * videos download to.
 */
public class ContextInitializer {

    public static void init(Context context) {
        String dir = OfflineStoragePaths.getDownloadVideoDir(context);
        if (dir.length() > 0) {
            new File(dir).mkdirs();
        }
    }
}
