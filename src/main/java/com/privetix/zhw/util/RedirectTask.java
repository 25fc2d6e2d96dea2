/*
 * Runnable that resolveAsync starts on a new thread, so redirects are resolved off the UI thread.
 * deliverResult then posts the result back through the Activity to the callback.
 */
package com.privetix.zhw.util;

import android.app.Activity;

final class RedirectTask implements Runnable {

    private final String url;
    private final Activity activity;
    private final NetworkUtils.RedirectCallback callback;

    private RedirectTask(String url, Activity activity, NetworkUtils.RedirectCallback callback) {
        this.url = url;
        this.activity = activity;
        this.callback = callback;
    }

    public static Runnable create(String url, Activity activity, NetworkUtils.RedirectCallback callback) {
        return new RedirectTask(url, activity, callback);
    }

    @Override
    public void run() {
        NetworkUtils.deliverResult(url, activity, callback);
    }
}
