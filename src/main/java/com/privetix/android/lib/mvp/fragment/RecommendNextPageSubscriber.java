/*
 * Receives the result of the recommended list's first or retried load and passes the games to
 * presenter.reload; completion needs no action.
 */
package com.privetix.android.lib.mvp.fragment;

import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

import rx.Subscriber;

class RecommendNextPageSubscriber extends Subscriber {
    final RecommendFragment fragment;

    RecommendNextPageSubscriber(RecommendFragment fragment) {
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
        // On failure the stack trace is printed and the error view with its reload button is
        // shown.
        fragment.loadingView.showSecond();
    }

    public void deliver(List<GameEntity> items) {
        fragment.presenter.reload(items);

    }
}
