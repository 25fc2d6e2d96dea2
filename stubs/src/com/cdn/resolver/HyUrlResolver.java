/*
 * Stand-in for the CDN address resolver SDK (com.cdn.resolver.HyUrlResolver): asks the resolver
 * service for the stream address of a resource id and answers on the main thread, with null when
 * there is none.
 */
package com.cdn.resolver;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HyUrlResolver {

    public interface Callback {
        void onTaskFinished(String url);
    }

    private static final HyUrlResolver instance = new HyUrlResolver();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static HyUrlResolver getInstance() {
        return instance;
    }

    public void resolve(final String id, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL("http://so.videohub.example/hy/resolve?id=" + id).openConnection();
                    if (c.getResponseCode() == 200) {
                        InputStream in = c.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                        in.close();
                        result = out.toString("UTF-8").trim();
                    }
                    c.disconnect();
                } catch (Exception e) {
                    result = null;
                }
                final String url = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTaskFinished(url);
                    }
                });
            }
        }, "hy-resolve").start();
    }
}
