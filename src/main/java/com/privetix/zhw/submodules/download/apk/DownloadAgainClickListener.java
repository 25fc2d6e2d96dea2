package com.privetix.zhw.submodules.download.apk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The download prompt's negative button: downloads the file again.
 */
final class DownloadAgainClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String key;
    private final String url;
    private final String fileName;
    private final boolean requestToWait;
    private final String appRequirs;
    private final String appId;
    private final String version;
    private final String packageUrl;

    private DownloadAgainClickListener(Activity activity, String key, String url, String fileName, boolean requestToWait,
            String appRequirs, String appId, String version, String packageUrl) {
        this.activity = activity;
        this.key = key;
        this.url = url;
        this.fileName = fileName;
        this.requestToWait = requestToWait;
        this.appRequirs = appRequirs;
        this.appId = appId;
        this.version = version;
        this.packageUrl = packageUrl;
    }

    public static DialogInterface.OnClickListener create(Activity activity, String key, String url, String fileName,
            boolean requestToWait, String appRequirs, String appId, String version, String packageUrl) {
        return new DownloadAgainClickListener(activity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApkDownloader.downloadAndDismiss(activity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl, dialog, which);
    }
}
