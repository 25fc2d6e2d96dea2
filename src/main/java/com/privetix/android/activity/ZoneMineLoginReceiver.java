/*
 * Logs the user in when the login broadcast arrives with both account and password extras. The
 * password is hashed with DigestUtil over its bytes in the platform default charset, and
 * LoginManager.login runs with the flags false and true. Its outcome goes to
 * ZoneMineReceiverLoginListener.
 */
package com.privetix.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.privetix.android.tools.DigestUtil;
import com.privetix.android.tools.LoginManager;

class ZoneMineLoginReceiver extends BroadcastReceiver {
    final ZoneMineActivity activity;

    ZoneMineLoginReceiver(ZoneMineActivity zoneMineActivity) {
        this.activity = zoneMineActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("login_privetix".equals(intent.getAction())) {
            String stringExtra = intent.getStringExtra("account");
            String stringExtra2 = intent.getStringExtra("password");
            // Broadcasts missing either extra, and broadcasts with any other action, are ignored.
            if (!TextUtils.isEmpty(stringExtra) && !TextUtils.isEmpty(stringExtra2)) {
                String passwordHash = DigestUtil.hash(stringExtra2.getBytes());
                LoginManager.login(this.activity, stringExtra, passwordHash, false, true, new ZoneMineReceiverLoginListener(this));
            }
        }
    }
}
