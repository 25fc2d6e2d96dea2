/*
 * Copies one bundled asset to a file path through an 8 KB buffer. An existing file counts as done
 * unless overwriting is asked for. Any I/O error is printed and reported as false.
 */
package com.welretra.kit.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files bundled in the assets.
 */
public final class AssetUtils {

    private AssetUtils() {
    }

    /**
     * Copies the asset to target; an existing target is kept unless overwrite. Returns whether
     * target holds the asset afterwards.
     */
    public static boolean copyAssetFile(Context context, String assetPath, String target, boolean overwrite) {
        File out = new File(target);
        // With overwrite off, a file already there is taken to hold the asset; its contents are
        // not checked.
        if (out.exists() && !overwrite) {
            return true;
        }
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try {
            InputStream in = context.getAssets().open(assetPath);
            OutputStream os;
            // If the output file cannot be opened, the asset stream is closed here before
            // rethrowing, because the finally below only guards the copy loop.
            try {
                os = new FileOutputStream(out);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            } finally {
                in.close();
                os.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
