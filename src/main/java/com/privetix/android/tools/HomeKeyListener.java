/*
 * Reacts to the SDK's home callback by sending the user to the launcher from the manager's
 * application context. It does nothing once the manager has no application.
 */
package com.privetix.android.tools;

import android.content.Context;
import android.content.Intent;

import com.privetix.paidashisdk.PaidashiSdk;

class HomeKeyListener implements PaidashiSdk.HomeListener {
    final PaidashiManager owner;

    HomeKeyListener(PaidashiManager owner) {
        this.owner = owner;
    }

    @Override
    public void onHome() {
        Logger2.log("Paidashi", "收到进入桌面的消息");
        if (owner.application != null) {
            Context appContext = owner.application.getApplicationContext();
            Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
            // The start comes from an application context, not an activity, so it must open in a
            // new task.
            mHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mHomeIntent.addCategory(Intent.CATEGORY_HOME);
            appContext.startActivity(mHomeIntent);
        }
    }

}
