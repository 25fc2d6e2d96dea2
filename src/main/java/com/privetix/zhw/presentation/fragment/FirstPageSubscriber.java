/*
 * Receives the first page of merchandise for a StoreGridFragment and writes to its package-private
 * fields directly. A non-empty result replaces the list; an empty one leaves it and clears
 * hasMore. Completion resets page to 1 and shows the content view; failure shows the error view.
 */
package com.privetix.zhw.presentation.fragment;

import com.privetix.android.lib.mvp.entity.MerchandiseEntity;

import java.util.List;

import rx.Subscriber;

class FirstPageSubscriber extends Subscriber {
    final StoreGridFragment fragment;

    FirstPageSubscriber(StoreGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast: a value that is not a List throws ClassCastException here.
        handleMerchandises((List<MerchandiseEntity>) t);
    }

    @Override
    public void onCompleted() {
        fragment.page = 1;
        fragment.loadingView.showThird();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        fragment.loadingView.showSecond();
        fragment.loading = false;
    }

    public void handleMerchandises(List<MerchandiseEntity> merchandises) {
        fragment.loading = false;

        // Items are replaced, not appended, so a reload after scrolling drops later pages; for
        // example 30 loaded items become the new first page's items.
        if(merchandises.size() > 0) {
            fragment.merchandises.clear();
            fragment.merchandises.addAll(merchandises);
        } else {
            fragment.hasMore = false;
        }
    }
}
