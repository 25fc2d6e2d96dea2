package com.privetix.app.data.local.h5module;

import android.content.Context;

import java.io.File;

/**
 * Where the H5 modules live in the app's private storage: each module unpacked in its own folder
 * under UNZIP_DIR, downloaded packages waiting in DOWNLOAD_DIR, and the list of modules in
 * CONFIG_FILE. The folders end with a separator, so a module name is appended directly.
 */
public final class H5ModulePaths {
    public static String ROOT_DIR;
    public static String UNZIP_DIR;
    public static String DOWNLOAD_DIR;
    public static String CONFIG_FILE;

    private H5ModulePaths() {
    }

    public static void init(Context context) {
        ROOT_DIR = new File(context.getFilesDir(), "h5module").getAbsolutePath() + File.separator;
        UNZIP_DIR = ROOT_DIR + "unzip" + File.separator;
        DOWNLOAD_DIR = ROOT_DIR + "download" + File.separator;
        CONFIG_FILE = ROOT_DIR + "package.json";
        new File(UNZIP_DIR).mkdirs();
        new File(DOWNLOAD_DIR).mkdirs();
    }
}
