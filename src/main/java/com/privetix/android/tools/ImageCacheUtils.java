package com.privetix.android.tools;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps the pictures it downloads: "images" in the app's cache folder.
 */
public class ImageCacheUtils {

    /** The folder's path, made when missing. */
    public static String getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
