/*
 * Listener for the no-Wi-Fi dialog's download button. It is built only through create(), because
 * the constructor is private. On a click it hands the stored download values, the dialog and the
 * button id to ApkDownloader.downloadFromNoWifiDialog, a different entry point from the
 * download-again button's.
 */
package com.privetix.zhw.submodules.download.apk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The no-Wi-Fi dialog's download button: downloads at once, without the countdown.
 */
final class NoWifiDownloadClickListener extends ApkDownloadClickListener {

    private NoWifiDownloadClickListener(Activity activity, String key, String url, String fileName, boolean requestToWait,
            String appRequirs, String appId, String version, String packageUrl) {
        super(activity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl);
    }

    /**
     * Returns the plain listener interface, ready to set on the no-Wi-Fi dialog's button.
     */
    public static DialogInterface.OnClickListener create(Activity activity, String key, String url, String fileName,
            boolean requestToWait, String appRequirs, String appId, String version, String packageUrl) {
        return new NoWifiDownloadClickListener(activity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and which are forwarded as-is; the listener does no dismissing or checks of
        // its own.
        ApkDownloader.downloadFromNoWifiDialog(activity, key, url, fileName, requestToWait, appRequirs, appId, version, packageUrl, dialog, which);
    }
}
