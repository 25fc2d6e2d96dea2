/*
 * Opens a work the SDK reports by passing its URL to PrivetixApplication's H5 module intent and
 * starting that intent from the context that PaidashiManager.registerWorkListener supplied. A
 * later registerWorkListener call replaces this listener on the SDK.
 */
package com.privetix.android.tools;

import android.content.Context;
import android.content.Intent;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.paidashisdk.PaidashiSdk;
import com.privetix.protocol.paidashi.data.PaiWorkData;

class PaidashiWorkListener implements PaidashiSdk.WorkListener {
    final PaidashiManager owner;
    final Context context;

    PaidashiWorkListener(PaidashiManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * 作品回调
     */
    @Override
    public void onWork(String url, PaiWorkData workData) {
        Intent intent = PrivetixApplication.createH5ModuleIntent(context, url);
        context.startActivity(intent);
    }

}
