/*
 * Base of the download dialogs' button listeners. It fixes, at construction, the nine values a
 * download needs. DownloadAgainClickListener and NoWifiDownloadClickListener both pass these
 * values unchanged to an ApkDownloader method, together with the dialog and the pressed button.
 */
package com.privetix.zhw.submodules.download.apk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button that downloads one game's file: holds what the download needs.
 */
abstract class ApkDownloadClickListener implements DialogInterface.OnClickListener {
    /**
     * Final and package-private: a listener keeps the values it was built with for the dialog's
     * whole life, and subclasses in this package read them directly.
     */
    final Activity activity;
    final String key;
    final String url;
    final String fileName;
    final boolean requestToWait;
    final String appRequirs;
    final String appId;
    final String version;
    final String packageUrl;

    ApkDownloadClickListener(Activity activity, String key, String url, String fileName, boolean requestToWait,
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
}
