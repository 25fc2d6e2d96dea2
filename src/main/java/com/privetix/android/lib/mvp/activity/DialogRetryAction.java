/*
 * Handles the retry button of the failure dialog for one confirm page. Both closing the dialog and
 * submitting again are left to that activity.
 */
package com.privetix.android.lib.mvp.activity;

import android.content.DialogInterface;

/**
 * The failure dialog's retry button: closes it and submits again.
 */
final class DialogRetryAction implements DialogInterface.OnClickListener {
    /**
     * Held so that a retry reaches the page that failed.
     */
    private final ConfirmVirtualEntityExchangeActivity activity;

    private DialogRetryAction(ConfirmVirtualEntityExchangeActivity activity) {
        this.activity = activity;
    }

    static DialogInterface.OnClickListener create(ConfirmVirtualEntityExchangeActivity activity) {
        return new DialogRetryAction(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closing the dialog and submitting again are both done by the activity.
        activity.dismissAndRetry(dialog, which);
    }
}
