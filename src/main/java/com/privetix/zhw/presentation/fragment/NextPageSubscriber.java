/*
 * Appends a following page of merchandise to a StoreGridFragment's list and clears hasMore when a
 * page comes back empty. page advances on completion. An error only clears loading and leaves page
 * unchanged, so the next bottom scroll requests the same page again.
 */
package com.privetix.zhw.presentation.fragment;

import com.privetix.android.lib.mvp.entity.MerchandiseEntity;

import java.util.List;

import rx.Subscriber;

class NextPageSubscriber extends Subscriber {
    final StoreGridFragment fragment;

    NextPageSubscriber(StoreGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        appendMerchandises((List<MerchandiseEntity>) t);
    }

    @Override
    public void onCompleted() {
        // For example, after the first page (page 1) a successful next page makes it 2, and the
        // next request then asks for 3.
        fragment.page++;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        fragment.loading = false;
    }

    public void appendMerchandises(List<MerchandiseEntity> merchandises) {
        fragment.loading = false;

        if(merchandises.size() > 0)
            fragment.merchandises.addAll(merchandises);
        else
            fragment.hasMore = false;
    }
}
