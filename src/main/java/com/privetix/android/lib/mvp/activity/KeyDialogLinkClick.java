/*
 * Click handler for the card key's link. It asks the system to open the URL with ACTION_VIEW from
 * the virtual confirm activity, then closes the key dialog.
 */
package com.privetix.android.lib.mvp.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the card key's redeem link in the browser and closes the key dialog.
 */
class KeyDialogLinkClick implements View.OnClickListener {
    final ConfirmVirtualEntityExchangeActivity activity;
    final String url;
    final Dialog dialog;

    KeyDialogLinkClick(ConfirmVirtualEntityExchangeActivity activity, String url, Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no app on the device able to view the URI, ActivityNotFoundException is caught and
        // logged, so the click never crashes the screen.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // The dialog is dismissed whether or not the link opened.
        dialog.dismiss();
    }
}
