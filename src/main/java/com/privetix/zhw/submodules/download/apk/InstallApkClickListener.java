/*
 * Positive button of the install prompt. On click, ApkDownloader.installAndDismiss opens the
 * system installer for the APK named fileName in the public Downloads directory, then dismisses
 * the dialog.
 */
package com.privetix.zhw.submodules.download.apk;

import android.app.Activity;
import android.content.DialogInterface;

final class InstallApkClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String url;
    private final String fileName;

    private InstallApkClickListener(Activity activity, String url, String fileName) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
    }

    public static DialogInterface.OnClickListener create(Activity activity, String url, String fileName) {
        return new InstallApkClickListener(activity, url, fileName);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ApkDownloader.installAndDismiss(activity, url, fileName, dialogInterface, i);
    }
}
