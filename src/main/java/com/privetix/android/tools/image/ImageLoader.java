/*
 * create captures the URL and id; load fetches and decodes on a new thread, writes a PNG to the
 * cache file and posts the result back through a main-thread handler.
 */
package com.privetix.android.tools.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads one image from its URL into a Bitmap, off the main thread, and keeps a copy in the app's
 * cache folder under getCacheKey(id), where SpUtils.getBitmap finds it next time.
 */
public class ImageLoader {

    /** Told on the main thread; the bitmap is null when the image could not be had. */
    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);
    }

    private final Context context;
    private final String url;
    private final String id;

    private ImageLoader(Context context, String url, String id) {
        // The application context is held so the background thread does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
        this.url = url;
        this.id = id;
    }

    public static ImageLoader create(Context context, String url, String id) {
        return new ImageLoader(context, url, id);
    }

    public static String getCacheKey(String id) {
        return "image_" + id;
    }

    public static File getCacheFile(Context context, String key) {
        return new File(context.getCacheDir(), key);
    }

    public void load(final LoadCallback callback) {
        // Built here so the callback runs on the main thread whichever thread load is called from.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = conn.getInputStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    if (bitmap != null) {
                        // Overwrites any earlier file for the same id; the caller's id decides
                        // which images share a cache entry.
                        FileOutputStream out = new FileOutputStream(getCacheFile(context, getCacheKey(id)));
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } finally {
                            out.close();
                        }
                    }
                } catch (Exception e) {
                    // A bad URL, a network error, a decoding error or a write error all end here;
                    // if only the cache write failed, the decoded bitmap is still delivered.
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Each load starts its own thread and posts one callback, with null when nothing
                // was decoded.
                final Bitmap result = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(result);
                    }
                });
            }
        }).start();
    }
}
