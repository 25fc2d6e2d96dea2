/*
 * Handles the first page of exchange records. It resets the activity's list and page counter,
 * rebinds the adapter, then shows the list or the no-record view. A failure shows the second view.
 */
package com.privetix.android.lib.mvp.activity;

import com.privetix.android.lib.mvp.entity.ExchangeItemInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * The first page of the user's exchange records: the list, or the no-record view when there is
 * none.
 */
class RecordsCallback extends Subscriber<List<ExchangeItemInfo>> {
    final MyExchangeActivity activity;

    RecordsCallback(MyExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<ExchangeItemInfo> items) {
        // The emitted list is copied, so later pages added by LoadMoreCallback go into the
        // activity's own list and not the emitted one.
        activity.records = new ArrayList<ExchangeItemInfo>(items);
        // LoadMoreCallback increments this after each non-empty page, so the count restarts at 1
        // with every first page.
        activity.pageIndex = 1;
        // The adapter is rebound before the view switch so either view shows the fresh records
        // list.
        activity.bindAdapter();
        if (items.isEmpty()) {
            // An empty first page shows the fourth view; a non-empty one shows the third.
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
        activity.loadingView.showSecond();
    }
}
