package com.privetix.android.lib.mvp.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * Turns a view click listener into a dialog button listener that closes the dialog first.
 */
final class DialogListenerAdapter implements DialogInterface.OnClickListener {
    private final View.OnClickListener onClick;

    private DialogListenerAdapter(View.OnClickListener onClick) {
        this.onClick = onClick;
    }

    static DialogInterface.OnClickListener wrap(View.OnClickListener onClick) {
        return new DialogListenerAdapter(onClick);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfirmVirtualEntityExchangeActivity.onDialogConfirm(onClick, dialog, which);
    }
}
