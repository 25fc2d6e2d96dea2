/*
 * Receives the device's maximum claimable coin count and continues GoldCoinManager's flow. For a
 * logged-in user it moves on to a game-status query for the user's bid. For a logged-out device it
 * stores the count in UserManager and, when the count is positive, asks the manager to show the
 * coin dialog. An error ends the chain after logging.
 */
package com.privetix.zhw.application.scangame;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.data.exception.NetworkConnectionException;
import com.privetix.zhw.domain.bean.CoinNewEntity;

import rx.Subscriber;

class MaxCoinSubscriber extends Subscriber {
    final GoldCoinManager manager;

    MaxCoinSubscriber(GoldCoinManager m) {
        this.manager = m;
    }
    @Override
    public void onNext(Object o) {
        handleMaxCoin((CoinNewEntity) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof NetworkConnectionException) {
            LogUtil.info("GoldCoinManager", "网络异常：" + e.getMessage());
        } else {
            LogUtil.info("GoldCoinManager", "获取设备最大可领取金币 失败：" + e.getMessage());
        }
    }

    public void handleMaxCoin(CoinNewEntity coinNewEntity) {
        if (UserManager.getInstance().isLoggedIn()) {
            manager.queryGameStatus(UserManager.getInstance().getUser().bid);
        } else {
            LogUtil.info("GoldCoinManager", "当前 设备最大可领取金币数:" + coinNewEntity.getCoin());
            UserManager.getInstance().setCoinCount(coinNewEntity.getCoin());
            // Example: a logged-out device with getCoin() 0 stores 0 and opens nothing; with 30 it
            // calls requestCoin with an empty bid and 30.
            if (coinNewEntity.getCoin() > 0) {
                manager.requestCoin(manager.context, "", coinNewEntity.getCoin());
            }
        }
    }
}
