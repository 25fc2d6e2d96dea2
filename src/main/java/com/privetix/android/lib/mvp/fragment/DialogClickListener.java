/*
 * Adapts a dialog button click to StoreFragment.onRechargeClick, passing the dialog and the button
 * through. The constructor is private, so instances come only from create.
 */
package com.privetix.android.lib.mvp.fragment;

import android.content.DialogInterface;

final class DialogClickListener
        implements android.content.DialogInterface.OnClickListener {

    private final StoreFragment owner;

    private DialogClickListener(StoreFragment owner) {
        this.owner = owner;
    }

    public static android.content.DialogInterface.OnClickListener create(StoreFragment owner) {
        return new DialogClickListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.onRechargeClick(dialog, which);
    }
}
