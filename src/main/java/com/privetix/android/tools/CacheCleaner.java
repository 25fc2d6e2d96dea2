package com.privetix.android.tools;

import android.content.Context;

import java.io.File;

/**
 * Keeps the app's cache folder in bounds: at the start, files older than a week go; clean()
 * and clearCache() empty it.
 */
public class CacheCleaner {

    static final long MAX_AGE = 7L * 24 * 3600 * 1000;

    private static final CacheCleaner instance = new CacheCleaner();

    public static CacheCleaner getInstance() {
        return instance;
    }

    public void init(Context context) {
        long oldest = System.currentTimeMillis() - MAX_AGE;
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.lastModified() < oldest) {
                    f.delete();
                }
            }
        }
    }

    public void clean(Context context) {
        clearCache(context);
    }

    public static void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File f : files) {
                SpUtils.deleteDir(f);
            }
        }
    }
}
