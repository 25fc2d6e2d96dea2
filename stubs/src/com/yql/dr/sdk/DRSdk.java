/* Stand-in for the DianRu offer SDK (com.yql.dr.sdk.DRSdk): lists offers from the wall's server
 * and reports offer clicks and jumps to it, for the user id the app set. */
package com.yql.dr.sdk;

import android.app.Activity;
import android.content.Context;

import com.yql.dr.http.DRCallback;
import com.yql.dr.util.DRParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DRSdk {
    static final String SERVER = "http://m.portal.example/sdk/dianru/";
    private static String userId;

    private DRSdk() {
    }

    public static void initialize(Activity activity, boolean debug, String userId) {
        DRSdk.userId = userId;
    }

    /** Loads a page of offers; the reply goes to the callback on a background thread. */
    public static void getData(final int page, Context context, final DRCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.callback(get(SERVER + "ads?page=" + page + "&uid=" + userId));
                } catch (Exception e) {
                    callback.callback("{}");
                }
            }
        }, "dianru").start();
    }

    public static void onAdClicked(DRParams params, Context context) {
        report("click", params);
    }

    public static void onAdJumped(DRParams params, Activity activity) {
        report("jump", params);
    }

    private static void report(final String event, final DRParams params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    get(SERVER + event + "?uid=" + userId + "&" + params.toQuery());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "dianru").start();
    }

    static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
