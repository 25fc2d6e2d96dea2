/*
 * Receives the app's share broadcast, asks the manager to open the quick share screen, and aborts
 * the broadcast.
 */
package com.privetix.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShareAppReceiver extends BroadcastReceiver {
    final PaidashiManager owner;

    ShareAppReceiver(PaidashiManager owner) {
        this.owner = owner;
    }

    //拍大师请求打开分享
    @Override
    public void onReceive(Context context, Intent intent) {
        owner.handleShareBroadcast();

        // For an ordered broadcast, this keeps later receivers from getting it.
        abortBroadcast();
    }
}
