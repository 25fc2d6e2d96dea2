/*
 * Carries a deferred download's arguments across the asynchronous address resolution started by
 * ApkDownloader.downloadOrWaitWifi. It then passes them back to downloadFileAndRecord along with
 * the resolved address, which becomes the URL actually enqueued.
 */
package com.privetix.zhw.submodules.download.apk;

import android.app.Activity;

import com.privetix.zhw.util.NetworkUtils;

final class DownloadCallback implements NetworkUtils.RedirectCallback {
    private final String dirPath;
    private final String fileName;
    private final Activity activity;
    private final String url;
    private final String packName;
    private final String appName;
    private final String appId;
    private final String version;

    private DownloadCallback(String dirPath, String fileName, Activity activity,
                             String url, String packName, String appName, String appId, String version) {
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.activity = activity;
        this.url = url;
        this.packName = packName;
        this.appName = appName;
        this.appId = appId;
        this.version = version;
    }

    public static NetworkUtils.RedirectCallback create(String dirPath, String fileName, Activity activity,
                                                       String url, String packName, String appName, String appId, String version) {
        return new DownloadCallback(dirPath, fileName, activity, url, packName, appName, appId, version);
    }

    @Override
    public void onResolved(String realDownloadUrl) {
        // Fields go out in the order create received them. So dirPath holds the original URL, used
        // for the old file path and as the fallback preference key, and url holds the record key.
        ApkDownloader.downloadFileAndRecord(dirPath, fileName, activity, url, packName, appName, appId, version, realDownloadUrl);
    }
}
