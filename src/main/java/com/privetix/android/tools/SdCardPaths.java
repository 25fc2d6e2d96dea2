package com.privetix.android.tools;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage roots the offline videos can go to: the phone's own storage first, then each
 * mounted SD card (from SECONDARY_STORAGE).
 */
public class SdCardPaths {

    public static List<String> getPaths() {
        List<String> paths = new ArrayList<String>();
        paths.add(Environment.getExternalStorageDirectory().getPath());
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (secondary != null) {
            for (String path : secondary.split(File.pathSeparator)) {
                if (path.length() > 0 && new File(path).isDirectory() && !paths.contains(path)) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }
}
