/*
 * Passes the SDK's external login request, with its session id and login type, to
 * PaidashiManager.saveAndLogin. The request is ignored once the manager has no application.
 */
package com.privetix.android.tools;

import com.privetix.paidashisdk.PaidashiSdk;

//拍大师分享监听
class ShareStartListener implements PaidashiSdk.OutLoginListener {
    final PaidashiManager owner;

    ShareStartListener(PaidashiManager owner) {
        this.owner = owner;
    }

    @Override
    public void onLogin(String sessionId, String type) {
        //参数是sessionId,登录类型。
        if (owner.application != null) {
            owner.saveAndLogin(owner.application, sessionId, type);
        }

    }

}
