package com.privetix.android.lib.mvp.activity;

import com.privetix.android.lib.mvp.entity.ExchangeItemInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * A pull-to-refresh of the exchange records: the first page replaces the list.
 */
class ReloadCallback extends Subscriber<List<ExchangeItemInfo>> {
    final MyExchangeActivity activity;

    ReloadCallback(MyExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<ExchangeItemInfo> items) {
        activity.listView.finishRefreshNow();
        activity.records = new ArrayList<ExchangeItemInfo>(items);
        activity.pageIndex = 1;
        activity.bindAdapter();
        if (items.isEmpty()) {
            activity.loadingView.showFourth();
        } else {
            activity.loadingView.showThird();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.listView.finishRefreshNow();
    }
}
