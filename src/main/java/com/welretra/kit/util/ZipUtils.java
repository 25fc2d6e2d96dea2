/*
 * Unpacks a zip into a target folder, taking the zip as a file path or a stream and making folders
 * as entries need them. The path variant closes the file it opened, while the stream variant
 * leaves closing its input to the caller.
 */
package com.welretra.kit.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip archives into a folder.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    public static void unzip(String zipFile, String targetDir) throws IOException {
        InputStream in = new FileInputStream(zipFile);
        try {
            unzip(in, targetDir);
        } finally {
            in.close();
        }
    }

    /**
     * Writes each entry under targetDir; an entry whose path would leave targetDir is refused.
     */
    public static void unzip(InputStream in, String targetDir) throws IOException {
        File root = new File(targetDir);
        root.mkdirs();
        // The trailing separator matters: with root /data/out, a path such as /data/out2/x would
        // pass a bare prefix test but fails against /data/out/.
        String rootPath = root.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            File out = new File(root, entry.getName());
            // Canonicalising resolves '..' and links, so an entry named ../x lands outside root
            // and stops the whole unzip with an IOException.
            if (!out.getCanonicalPath().startsWith(rootPath)) {
                throw new IOException("zip entry outside the target: " + entry.getName());
            }
            if (entry.isDirectory()) {
                out.mkdirs();
                continue;
            }
            // Parent folders are made here because an archive may list a file without a folder
            // entry before it.
            out.getParentFile().mkdirs();
            OutputStream os = new FileOutputStream(out);
            try {
                int n;
                // zip.read returns only the current entry's bytes and stops at that entry's end,
                // so this loop copies exactly one entry.
                while ((n = zip.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            } finally {
                os.close();
            }
        }
    }
}
