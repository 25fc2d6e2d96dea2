package com.privetix.zhw.application.scangame;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.application.scangame.entity.GoldCoinGame;
import com.privetix.zhw.domain.bean.CoinNewEntity;

import rx.Subscriber;

/**
 * Handles the grant of an installed game's coins: the game leaves the watch list, and the user is
 * told and shown the coin dialog.
 */
class TransferSubscriber extends Subscriber {
    final GoldCoinManager manager;
    final GoldCoinGame game;

    TransferSubscriber(GoldCoinManager manager, GoldCoinGame game) {
        this.manager = manager;
        this.game = game;
    }

    @Override
    public void onNext(Object o) {
        int coin = ((CoinNewEntity) o).getCoin();
        manager.pendingGames.remove(game.getPackageName());
        if (coin <= 0) {
            return;
        }
        game.setGoldCoin(coin);
        manager.notifyCoinGained(game);
        String bid = UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().getUser().bid : "";
        manager.requestCoin(manager.context, bid, coin);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.info("GoldCoinManager", "金币转账失败：" + e.getMessage());
    }
}
