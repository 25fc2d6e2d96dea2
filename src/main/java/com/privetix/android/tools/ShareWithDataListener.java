/*
 * Forwards the SDK's external share request, with its type, session token and share data, to the
 * manager, which opens the share screen in mode 1. The request is ignored when the manager has no
 * application.
 */
package com.privetix.android.tools;

import com.privetix.paidashisdk.PaidashiSdk;
import com.privetix.protocol.paidashi.data.ShareData;

class ShareWithDataListener implements PaidashiSdk.OutShareListener {
    final PaidashiManager owner;

    ShareWithDataListener(PaidashiManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShare(String type, String sessionToken, ShareData shareData) {
        //参数是类型，sessionId,存放分享数据的对象。
        if (owner.application != null) {
            owner.openShareActivity(owner.application, type, sessionToken, shareData);
        }
    }

}
