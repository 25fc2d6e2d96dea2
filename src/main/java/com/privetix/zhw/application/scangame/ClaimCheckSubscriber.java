package com.privetix.zhw.application.scangame;

import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.application.scangame.entity.GoldCoinGame;
import com.privetix.zhw.domain.bean.CoinNewEntity;

import rx.Subscriber;

/**
 * Asks again, after the install, whether the game gives coins; if so its task is taken and the
 * install handled again, which now grants the coins.
 */
class ClaimCheckSubscriber extends Subscriber {
    final GoldCoinManager manager;
    final GoldCoinGame game;

    ClaimCheckSubscriber(GoldCoinManager manager, GoldCoinGame game) {
        this.manager = manager;
        this.game = game;
    }

    @Override
    public void onNext(Object o) {
        if (ClaimSubscriber.takeTask(game, (CoinNewEntity) o)) {
            manager.onPackageAdded(manager.context, game.getPackageName());
        } else {
            LogUtil.info("GoldCoinManager", "《" + game.getAppName() + "》没有可领取的金币");
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.info("GoldCoinManager", "查询是否可领取失败：" + e.getMessage());
    }
}
