package com.privetix.zhw.application.scangame;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.domain.bean.CoinNewEntity;

import rx.Subscriber;

/**
 * Handles the move of the device's coins into the user's account: nothing is left to claim, and
 * coins that moved are shown in the coin dialog.
 */
class GameStatusSubscriber extends Subscriber {
    final GoldCoinManager manager;
    final String bid;

    GameStatusSubscriber(GoldCoinManager manager, String bid) {
        this.manager = manager;
        this.bid = bid;
    }

    @Override
    public void onNext(Object o) {
        int coin = ((CoinNewEntity) o).getCoin();
        LogUtil.info("GoldCoinManager", "转入账号的金币:" + coin);
        if (coin > 0) {
            UserManager.getInstance().setCoinCount(0);
            manager.requestCoin(manager.context, bid, coin);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.info("GoldCoinManager", "查询游戏状态失败：" + e.getMessage());
    }
}
