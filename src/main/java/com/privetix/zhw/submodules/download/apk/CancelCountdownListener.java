/*
 * Stateless shared listener for the countdown dialog's cancel button.
 * ApkDownloader.cancelCountdown stops the timer registered for the clicked dialog, so the pending
 * download never starts.
 */
package com.privetix.zhw.submodules.download.apk;

import android.content.DialogInterface;

final class CancelCountdownListener implements DialogInterface.OnClickListener {
    private static final CancelCountdownListener INSTANCE = new CancelCountdownListener();

    private CancelCountdownListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ApkDownloader.cancelCountdown(dialogInterface, i);
    }
}
