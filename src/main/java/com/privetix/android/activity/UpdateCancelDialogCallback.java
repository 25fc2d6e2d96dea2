/*
 * Answers the cancel-download prompt built by UpdateCancelListener. Confirm closes the prompt and
 * sets updateState.cancelled. Cancel closes the prompt and shows the progress dialog again.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

class UpdateCancelDialogCallback implements DialogActionListener {

    final UpdateCancelListener owner;

    UpdateCancelDialogCallback(UpdateCancelListener updatecancellistener) {
        owner = updatecancellistener;
    }

    @Override
    public void onConfirm(String s) {
        owner.updateState.actionDialog.cancel();
        owner.updateState.cancelled = true;
    }

    @Override
    public void onCancel(String s) {
        owner.updateState.actionDialog.cancel();
        owner.updateState.progressDialog.show();
    }
}
