/*
 * Stateless shared listener for the cancel button of the no-Wi-Fi confirmation. It only dismisses
 * the clicked dialog via ApkDownloader.dismissDialog, so one instance serves all dialogs.
 */
package com.privetix.zhw.submodules.download.apk;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    private static final DismissListener INSTANCE = new DismissListener();

    private DismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ApkDownloader.dismissDialog(dialogInterface, i);
    }
}
