/*
 * Continues GoldCoinManager's flow after new package names were uploaded. It asks the scanner to
 * record the installed packages. It then queries game status for a logged-in user, or stores the
 * returned coin count and, when the count is positive, requests the dialog.
 */
package com.privetix.zhw.application.scangame;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.domain.bean.CoinNewEntity;

import rx.Subscriber;

class UploadSubscriber extends Subscriber {
    final GoldCoinManager manager;

    UploadSubscriber(GoldCoinManager m) {
        this.manager = m;
    }
    @Override
    public void onNext(Object o) {
        handleCoinInfo((CoinNewEntity) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.info("GoldCoinManager", "获取金币失败："+e.toString());
    }

    public void handleCoinInfo(CoinNewEntity resultEntity) {
        // This runs before the login check, so the saved package list is updated on both branches;
        // an upload error skips it.
        manager.appScanner.saveInstalledPackages();

        if (UserManager.getInstance().isLoggedIn()) {
            LogUtil.info("GoldCoinManager", "登录状态，转移金币到账号");
            manager.queryGameStatus(UserManager.getInstance().getUser().bid);
        } else {
            LogUtil.info("GoldCoinManager", "上传扫描包之后，当前设备最大可领取金币数为" + resultEntity.getCoin());
            UserManager.getInstance().setCoinCount(resultEntity.getCoin());
            if (resultEntity.getCoin() > 0) {
                manager.requestCoin(manager.context, "", resultEntity.getCoin());
            }
        }
    }
}
