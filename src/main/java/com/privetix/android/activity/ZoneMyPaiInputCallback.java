/*
 * Handles the input dialog of ZoneMyPaiListActivity. Both buttons close it, and confirming submits
 * the entered text with leading and trailing whitespace trimmed.
 */
package com.privetix.android.activity;

import com.privetix.android.listener.DialogActionListener;

class ZoneMyPaiInputCallback implements DialogActionListener {
    final ZoneMyPaiListActivity activity;

    ZoneMyPaiInputCallback(ZoneMyPaiListActivity zoneMyPaiListActivity) {
        this.activity = zoneMyPaiListActivity;
    }

    @Override
    public void onConfirm(String str) {
        this.activity.inputDialog.cancel();
        this.activity.submitInput(str.trim());
    }

    @Override
    public void onCancel(String str) {
        this.activity.inputDialog.cancel();
    }
}
