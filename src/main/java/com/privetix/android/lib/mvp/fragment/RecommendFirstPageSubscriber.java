package com.privetix.android.lib.mvp.fragment;

import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

import rx.Subscriber;

/**
 * Refresh results go to presenter.refresh. An error prints the trace and stops the refresh
 * indicator; current rows stay.
 */
class RecommendFirstPageSubscriber extends Subscriber {
    final RecommendFragment fragment;

    RecommendFirstPageSubscriber(RecommendFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        List<GameEntity> result = (List<GameEntity>) o;
        deliver(result);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        fragment.listView.finishRefreshNow();
    }

    public void deliver(List<GameEntity> items) {
        fragment.presenter.refresh(items);

    }
}
