/*
 * Positive button of the start-game prompt. On click, ApkDownloader.launchGameAndDismiss launches
 * the app whose package name this listener holds, then dismisses the dialog.
 */
package com.privetix.zhw.submodules.download.apk;

import android.app.Activity;
import android.content.DialogInterface;

final class LaunchGameClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String packName;

    private LaunchGameClickListener(Activity activity, String packName) {
        this.activity = activity;
        this.packName = packName;
    }

    public static DialogInterface.OnClickListener create(Activity activity, String packName) {
        return new LaunchGameClickListener(activity, packName);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ApkDownloader.launchGameAndDismiss(activity, packName, dialogInterface, i);
    }
}
