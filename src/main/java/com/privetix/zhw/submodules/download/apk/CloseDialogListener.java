/*
 * Stateless shared listener for the decline button of the start-game prompt. It only dismisses the
 * clicked dialog through ApkDownloader.closeDialog, so one instance serves every dialog.
 */
package com.privetix.zhw.submodules.download.apk;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
    private static final CloseDialogListener INSTANCE = new CloseDialogListener();

    private CloseDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ApkDownloader.closeDialog(dialogInterface, i);
    }
}
