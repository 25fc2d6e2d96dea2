/*
 * Receives the coin balance for the virtual-goods confirm page. It stores the balance as the
 * user's points in UserManager and shows the formatted number on the page.
 */
package com.privetix.android.lib.mvp.activity;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.zhw.domain.bean.CoinEntity;

import rx.Subscriber;

/**
 * Shows the user's coin balance on the confirm page and keeps it as the user's points.
 */
class CoinBalanceCallback extends Subscriber<CoinEntity> {
    /**
     * Held so that the balance can be written into the page's coin count view.
     */
    final ConfirmVirtualEntityExchangeActivity activity;

    CoinBalanceCallback(ConfirmVirtualEntityExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CoinEntity coin) {
        // The balance is stored before it is shown, so the points are kept even if the view update
        // fails.
        UserManager.getInstance().setPoints(coin.getPoint());
        activity.coinCountView.setText(CommonUtils.formatNumber(coin.getPoint()));
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed request is only logged, so the count view keeps whatever it showed before.
        e.printStackTrace();
    }
}
