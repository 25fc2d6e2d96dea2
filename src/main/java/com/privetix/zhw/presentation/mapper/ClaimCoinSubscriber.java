/*
 * Receives the result of a coin claim started by CoinPresenter.claimCoin and updates the
 * presenter's UI and the user's stored counts. On success it shows the claimed points as a
 * message, reloads the balance and zeroes the claimable count. Either terminal event hides the
 * loading popup that claimCoin opened.
 */
package com.privetix.zhw.presentation.mapper;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.data.exception.BusinessLogicException;
import com.privetix.zhw.domain.bean.CoinEntity;

import rx.Subscriber;

class ClaimCoinSubscriber extends Subscriber<CoinEntity> {

    final CoinPresenter presenter;

    ClaimCoinSubscriber(CoinPresenter coinPresenter) {
        presenter = coinPresenter;
    }

    @Override
    public void onNext(CoinEntity coinEntity) {
        handleClaimResult(coinEntity);
    }

    @Override
    public void onCompleted() {
        presenter.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Hiding comes first so the popup closes whatever kind of error arrived.
        presenter.hideLoading();
        if (e instanceof BusinessLogicException) {
            BusinessLogicException exception = (BusinessLogicException) e;
            // Error code 25003 is handled by resetting both the displayed and the stored claimable
            // count to zero instead of showing the server message. Errors that are not
            // BusinessLogicException are only logged.
            if (exception.getCode() == 25003) {
                LogUtil.info(CoinPresenter.TAG, "没有课领取的积分");
                CoinPresenter.showCoinCount(presenter.coinText, 0);
                UserManager.getInstance().setCoinCount(0);
            } else {
                presenter.toaster.showMessage(presenter.activity, exception.getMessage());
            }
        }
        LogUtil.info(CoinPresenter.TAG, "金币领取失败" + e.getMessage());
    }

    /**
     * 处理金币领取结果
     */
    public void handleClaimResult(CoinEntity coinEntity) {
        // Shows the claimed amount with a plus sign, formatted by CommonUtils.formatNumber;
        // loadGainedCoin then refreshes the balance through GainedCoinSubscriber.
        presenter.toaster.showMessage(presenter.activity, "+" + CommonUtils.formatNumber(coinEntity.getPoint()));
        presenter.loadGainedCoin();
        CoinPresenter.showCoinCount(presenter.coinText, 0);
        UserManager.getInstance().setCoinCount(0);
    }

}
