/*
 * Prompt callback for a running download. Confirm calls cancelDownload on the activity and then
 * closes the prompt. Cancel only closes the prompt and leaves the download alone.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

class UpdateDownloadDialogCallback implements DialogActionListener {

    final ZoneUpdateActivity.UpdateState owner;

    UpdateDownloadDialogCallback(ZoneUpdateActivity.UpdateState updatestate) {
        owner = updatestate;
    }

    @Override
    public void onConfirm(String s) {
        owner.activity.cancelDownload();
        owner.actionDialog.cancel();
    }

    @Override
    public void onCancel(String s) {
        owner.actionDialog.cancel();
    }
}
