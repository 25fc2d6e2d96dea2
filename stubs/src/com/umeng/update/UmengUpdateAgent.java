/*
 * Stand-in for the update SDK's agent (com.umeng.update): asks the update server
 * (update.umeng.example, the local backend stand-in) whether a version newer than the installed
 * one exists, off the main thread, and reports to the listener on the main thread: 0 a newer
 * version, 1 none, 3 no answer. With auto popup on, a newer version is also shown in a dialog.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UmengUpdateAgent {
    /**
     * This stub asks a fixed example host; the update SDK itself queries Umeng's update service
     * for the app.
     */
    static final String SERVER = "http://update.umeng.example/api/check_update";
    private static UmengUpdateListener listener;
    private static boolean autoPopup = true;

    public static void setUpdateListener(UmengUpdateListener l) {
        listener = l;
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void update(final Context context) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                UpdateResponse response = null;
                // Every failure, not only a timeout, reports 3 here; the update SDK keeps 3 for a
                // timeout and has other codes, such as 2 when no Wi-Fi connection is available.
                int status = 3;
                try {
                    int code = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
                    HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "?package=" + app.getPackageName()
                            + "&version_code=" + code).openConnection();
                    c.setConnectTimeout(10000);
                    c.setReadTimeout(10000);
                    InputStream in = c.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    response = new UpdateResponse(new JSONObject(out.toString("UTF-8")));
                    status = response.hasUpdate ? 0 : 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final int s = status;
                final UpdateResponse r = response;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onUpdateReturned(s, r);
                        }
                        if (autoPopup && s == 0) {
                            showUpdateDialog(context, r);
                        }
                    }
                });
            }
        }).start();
    }

    /** The newer version and its notes; "update" opens its download address. */
    public static void showUpdateDialog(final Context context, final UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + response.version)
                .setMessage(response.updateLog)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.path));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
