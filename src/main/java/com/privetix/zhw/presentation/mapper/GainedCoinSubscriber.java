/*
 * Receives the balance loaded by CoinPresenter.loadGainedCoin, stores it in UserManager as points
 * and passes it to the attached view if there is one.
 */
package com.privetix.zhw.presentation.mapper;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.zhw.domain.bean.CoinEntity;

import rx.Subscriber;

class GainedCoinSubscriber extends Subscriber<CoinEntity> {

    final CoinPresenter presenter;

    GainedCoinSubscriber(CoinPresenter coinPresenter) {
        presenter = coinPresenter;
    }

    @Override
    public void onNext(CoinEntity coinEntity) {
        handleGainedCoin(coinEntity);
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Errors are ignored, so a failed load leaves the stored points and the view unchanged.
     */
    @Override
    public void onError(Throwable e) {
    }

    /**
     * 显示获取到的金币数
     */
    public void handleGainedCoin(CoinEntity coinEntity) {
        UserManager.getInstance().setPoints(coinEntity.getPoint());
        // view is null unless attachView received a DownloadActionView.
        if (presenter.view != null){
            presenter.view.showBalance(coinEntity.getPoint());
        }
    }

}
