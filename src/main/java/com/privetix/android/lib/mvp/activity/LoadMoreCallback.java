package com.privetix.android.lib.mvp.activity;

import com.privetix.android.lib.mvp.entity.ExchangeItemInfo;

import java.util.List;

import rx.Subscriber;

/**
 * The next page of exchange records, added below the list; an empty page means there is no more.
 */
class LoadMoreCallback extends Subscriber<List<ExchangeItemInfo>> {
    final MyExchangeActivity activity;

    LoadMoreCallback(MyExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<ExchangeItemInfo> items) {
        activity.listView.finishLoad();
        if (items.isEmpty()) {
            activity.showNoMoreData();
            return;
        }
        activity.records.addAll(items);
        activity.pageIndex++;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.listView.finishLoad();
    }
}
