package com.privetix.protocols.util;

import android.os.Environment;

/**
 * The shared (external) storage.
 */
public class StorageUtils {

    /** The root of the shared storage, or null while it is not mounted. */
    public static String getRootPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
