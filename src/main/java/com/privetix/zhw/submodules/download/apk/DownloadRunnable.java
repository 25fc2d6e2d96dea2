/*
 * Packages the arguments of one download so the countdown dialog can run it later, from the
 * confirm button or when the timer ends. run forwards every field in creation order to
 * ApkDownloader.downloadDirect. wifiOnly arrives there as requestToWait, so true resolves the real
 * address before enqueueing and false enqueues at once.
 */
package com.privetix.zhw.submodules.download.apk;

import android.app.Activity;

final class DownloadRunnable implements Runnable {
    private final Activity activity;
    private final String key;
    private final String url;
    private final String fileName;
    private final boolean wifiOnly;
    private final String appName;
    private final String packName;
    private final String appId;
    private final String version;

    private DownloadRunnable(Activity activity, String key, String url,
                             String fileName, boolean wifiOnly, String appName,
                             String packName, String appId, String version) {
        this.activity = activity;
        this.key = key;
        this.url = url;
        this.fileName = fileName;
        this.wifiOnly = wifiOnly;
        this.appName = appName;
        this.packName = packName;
        this.appId = appId;
        this.version = version;
    }

    public static Runnable create(Activity activity, String key, String url,
                                  String fileName, boolean wifiOnly, String appName,
                                  String packName, String appId, String version) {
        return new DownloadRunnable(activity, key, url, fileName, wifiOnly, appName, packName, appId, version);
    }

    @Override
    public void run() {
        // Each call starts a download; onCountdownConfirm cancels the timer first, so this runs
        // only once per dialog.
        ApkDownloader.downloadDirect(activity, key, url, fileName, wifiOnly, appName, packName, appId, version);
    }
}
