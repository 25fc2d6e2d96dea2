/*
 * Reacts to package-install broadcasts. On ACTION_PACKAGE_ADDED it takes the package name from the
 * intent's data URI and passes it, with the receiving context, to the application-wide
 * GoldCoinManager, so installs the manager tracks can go on to coin handling.
 */
package com.privetix.zhw.application.scangame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.ZhwApp;

public class AppInstalledReciever extends BroadcastReceiver {
    private final String tag = AppInstalledReciever.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info(tag, "安装接收到广播");
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            LogUtil.info(tag, "收到广播：ACTION_PACKAGE_ADDED");
            Uri data = intent.getData();
            // For a URI package:com.example.game, getSchemeSpecificPart yields com.example.game,
            // which is the key form the manager's pending map uses.
            String packageName = data.getSchemeSpecificPart();
            if (!TextUtils.isEmpty(packageName)) {
                GoldCoinManager goldCoinInstaller = ZhwApp.getInstance().getScanGameManager();
                if(goldCoinInstaller != null) {
                    goldCoinInstaller.onPackageAdded(context, packageName);
                }
            }
        }
    }
}
