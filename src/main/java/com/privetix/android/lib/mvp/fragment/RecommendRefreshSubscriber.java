/*
 * Receives the result of the recommended list's load-more request and passes the games to
 * presenter.append; completion needs no action.
 */
package com.privetix.android.lib.mvp.fragment;

import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

import rx.Subscriber;

class RecommendRefreshSubscriber extends Subscriber {
    final RecommendFragment fragment;



    RecommendRefreshSubscriber(RecommendFragment fragment) {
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
        // On failure the trace is printed and only the load-more indicator stops; the rows and
        // pageIndex are left unchanged.
        fragment.listView.finishLoad();
    }

    public void deliver(List<GameEntity> items) {
        fragment.presenter.append(items);

    }
}
