package com.privetix.protocols.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and name helpers of the add-on host.
 */
public class FileUtils {
    /** The folder of the app's private storage that holds the add-ons and their dex output. */
    private static final String PRIVATE_DIR = "addons";

    /** The file name without folders and extension: "plugins/game.apk" gives "game". */
    public static String getBaseName(String filename) {
        String name = new File(filename).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The dotted name without its last part: "a.b.c" gives "a.b"; a name without dots stays. */
    public static String getParentName(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The path of name inside the app's private add-on folder, made with the given Context mode. */
    public static String getPrivatePath(Context context, String name, int mode) {
        return context.getDir(PRIVATE_DIR, mode).getAbsolutePath() + File.separator + name;
    }

    /** The path of name inside the app's folder on shared storage. */
    public static String getExternalPath(Context context, String name) {
        File dir = context.getExternalFilesDir(null);
        String root = dir != null ? dir.getAbsolutePath() : StorageUtils.getRootPath();
        return root + File.separator + name;
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Copies in to out and closes both; false when that fails. */
    public static boolean copy(InputStream in, OutputStream out) {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /** The file's bytes, or null when it can't be read. */
    public static byte[] readBytes(String path) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            return copy(new FileInputStream(path), out) ? out.toByteArray() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the bytes to the file, making its folder first. */
    public static boolean write(byte[] data, String path) {
        if (data == null) {
            return false;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The JSON object the stream holds; the stream is closed. */
    public static JSONObject readJson(InputStream in) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!copy(in, out)) {
            throw new IOException("can't read the stream");
        }
        return new JSONObject(out.toString("UTF-8"));
    }

    private static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            // closed already
        }
    }
}
