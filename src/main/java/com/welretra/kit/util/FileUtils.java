package com.welretra.kit.util;

import java.io.File;

/**
 * File and folder helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes a file, or a folder with everything in it. Returns whether it is gone.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * Makes the folder and its parents; with replace, an existing one is emptied first.
     */
    public static boolean createDirectory(String path, boolean replace) {
        File dir = new File(path);
        if (dir.exists() && replace) {
            deleteFile(dir);
        }
        return dir.isDirectory() || dir.mkdirs();
    }
}
