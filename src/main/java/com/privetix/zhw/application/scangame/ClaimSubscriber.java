package com.privetix.zhw.application.scangame;

import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.application.scangame.entity.GoldCoinGame;
import com.privetix.zhw.domain.bean.CoinNewEntity;

import rx.Subscriber;

/**
 * Takes the install task of a downloaded game: a game that gives coins gets its task, so its
 * install is granted at once.
 */
class ClaimSubscriber extends Subscriber {
    final GoldCoinManager manager;
    final GoldCoinGame game;

    ClaimSubscriber(GoldCoinManager manager, GoldCoinGame game) {
        this.manager = manager;
        this.game = game;
    }

    @Override
    public void onNext(Object o) {
        takeTask(game, (CoinNewEntity) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.info("GoldCoinManager", "领取任务失败：" + e.getMessage());
    }

    /**
     * A game with no coins for this device keeps its unknown state.
     */
    static boolean takeTask(GoldCoinGame game, CoinNewEntity coin) {
        if (coin.getCoin() <= 0) {
            return false;
        }
        game.setGoldCoin(coin.getCoin());
        game.setGetCoinStatu(GoldCoinGame.GET_COIN);
        game.setTaskId(game.getAppid());
        return true;
    }
}
