/*
 * Receives the claimable coin count requested by CoinPresenter.loadMaxCoin, saves it to
 * UserManager and writes it into the title bar text.
 */
package com.privetix.zhw.presentation.mapper;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.data.exception.NetworkConnectionException;
import com.privetix.zhw.domain.bean.CoinNewEntity;

import rx.Subscriber;

class MaxCoinSubscriber extends Subscriber<CoinNewEntity> {

    final CoinPresenter presenter;

    MaxCoinSubscriber(CoinPresenter coinPresenter) {
        presenter = coinPresenter;
    }

    @Override
    public void onNext(CoinNewEntity o) {
        handleMaxCoin(o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Failures are only logged, split into network errors and everything else; the stored
        // count and the display keep their previous values.
        if (e instanceof NetworkConnectionException) {
            LogUtil.info(CoinPresenter.TAG, "网络异常：" + e.getMessage());
        } else {
            LogUtil.info(CoinPresenter.TAG, "获取当前最大可领取金币数失败：" + e.getMessage());
        }
    }

    /**
     * 处理可领取的金币
     */
    public void handleMaxCoin(CoinNewEntity coinEntity) {
        // The stored count is what CoinPresenter.onClick and the refresh receiver read later, so
        // it is saved as well as shown.
        UserManager.getInstance().setCoinCount(coinEntity.getCoin());
        CoinPresenter.showCoinCount(presenter.coinText, coinEntity.getCoin());
    }

}
