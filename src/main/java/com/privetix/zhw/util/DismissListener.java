/*
 * Stateless click listener kept as one shared instance. Any button click dismisses the dialog
 * through DialogHelper.dismissDialog, whatever the button index.
 */
package com.privetix.zhw.util;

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
        DialogHelper.dismissDialog(dialogInterface, i);
    }
}
