/*
 * Handles the SDK's personal-zone request through the manager, which owns the login flow. Nothing
 * happens when the manager holds no application.
 */
package com.privetix.android.tools;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.paidashisdk.PaidashiSdk;

class LoginRequestListener implements PaidashiSdk.PersonalZoneListener {
    final PaidashiManager owner;

    LoginRequestListener(PaidashiManager owner) {
        this.owner = owner;
    }

    /**
     * 先检查是否已经登录，若没登录，则启动登录界面，
     * 若已经登录了，则直接打开个人空间。
     */
    @Override
    public void onOpen() {
        if (owner.application != null) {
            if (PrivetixApplication.userInfo != null) {
                owner.openPersonalZone(owner.application, PrivetixApplication.userInfo.bid);
            } else {
                // Action 219 stays pending, so setUserInfo opens the personal zone once login
                // finishes.
                owner.openLoginActivity(owner.application, 219);
            }
        }
    }

}
