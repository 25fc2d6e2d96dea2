/*
 * Confirm button of the countdown dialog. ApkDownloader.onCountdownConfirm cancels that dialog's
 * timer before running the wrapped action, so the download starts now and only once.
 */
package com.privetix.zhw.submodules.download.apk;

import android.content.DialogInterface;

final class RunnableClickListener implements DialogInterface.OnClickListener {
    private final Runnable runnable;

    private RunnableClickListener(Runnable runnable) {
        this.runnable = runnable;
    }

    public static DialogInterface.OnClickListener create(Runnable runnable) {
        return new RunnableClickListener(runnable);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ApkDownloader.onCountdownConfirm(runnable, dialogInterface, i);
    }
}
