/*
 * Listener for the download prompt's negative button. Its private constructor leaves create() as
 * the only way to build one. On a click it forwards the stored download values, the dialog and the
 * button id to ApkDownloader.downloadAndDismiss.
 */
package com.privetix.zhw.submodules.download.apk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The download prompt's negative button: downloads the file again.
 */
final class DownloadAgainClickListener extends ApkDownloadClickListener {

    private DownloadAgainClickListener(Activity activity, String key, String url, String fileName, boolean requestToWait,
            String appRequirs, String appId, String version, String packageUrl) {
        super(activity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl);
    }

    /**
     * Returns the plain DialogInterface.OnClickListener type, so a caller holds only the listener
     * interface when passing it to a dialog builder.
     */
    public static DialogInterface.OnClickListener create(Activity activity, String key, String url, String fileName,
            boolean requestToWait, String appRequirs, String appId, String version, String packageUrl) {
        return new DownloadAgainClickListener(activity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Passes dialog and which along; this listener never calls dismiss itself, so what happens
        // to the prompt is left to the downloader.
        ApkDownloader.downloadAndDismiss(activity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl, dialog, which);
    }
}
