package com.privetix.android.lib.mvp.activity;

import com.privetix.android.lib.mvp.entity.ExchangeItemInfo;

import java.util.List;

/**
 * A pull-to-refresh of the exchange records: the first page replaces the list. The refresh ends
 * either way; a failure leaves the list as it was.
 */
class ReloadCallback extends RecordsCallback {

    ReloadCallback(MyExchangeActivity activity) {
        super(activity);
    }

    @Override
    public void onNext(List<ExchangeItemInfo> items) {
        activity.listView.finishRefreshNow();
        super.onNext(items);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.listView.finishRefreshNow();
    }
}
