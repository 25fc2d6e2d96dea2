/*
 * Reads the external storage's mount state and its free and total bytes through StatFs, and turns
 * a byte count into text with two decimals in the largest fitting unit.
 */
package com.privetix.android.tools;

import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

/**
 * Space on the device's storage.
 */
public class StorageUtils {

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Free bytes on the external storage. */
    public static long getAvailableSize() {
        return getAvailableBytes(Environment.getExternalStorageDirectory().getPath());
    }

    public static long getAvailableBytes(String path) {
        try {
            return new StatFs(path).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static long getTotalBytes(String path) {
        try {
            return new StatFs(path).getTotalBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** 1536 gives "1.50KB"; sizes from B up to GB. */
    public static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (bytes < 1024) {
            // Sizes below 1024 keep no decimals, so 512 gives "512B".
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return df.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return df.format(bytes / (1024.0 * 1024)) + "MB";
        }
        // GB is the largest unit, so 3221225472 bytes gives "3.00GB" and larger sizes stay in GB.
        return df.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }
}
