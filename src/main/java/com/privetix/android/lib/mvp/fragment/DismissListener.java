/*
 * Shared, stateless click listener for dialog buttons that closes the dialog by calling
 * StoreFragment.dismissDialog, so one instance can be reused for every dialog.
 */
package com.privetix.android.lib.mvp.fragment;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    private static final DismissListener instance = new DismissListener();

    private DismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StoreFragment.dismissDialog(dialog, which);
    }
}
