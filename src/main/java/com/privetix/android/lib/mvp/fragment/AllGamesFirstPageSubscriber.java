package com.privetix.android.lib.mvp.fragment;

import android.util.Log;

import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

import rx.Subscriber;

/**
 * Refresh results go to presenter.refresh. On error the failure is logged and the refresh
 * indicator stops; rows stay.
 */
class AllGamesFirstPageSubscriber extends Subscriber {
    final AllGamesFragment fragment;

    AllGamesFirstPageSubscriber(AllGamesFragment fragment) {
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
        Log.e(fragment.tag, "error", e);
        fragment.listView.finishRefreshNow();
    }

    public void deliver(List<GameEntity> items) {
        fragment.presenter.refresh(items);

    }
}
