/*
 * Receives the result of the fragment's first or retried load and passes the game list to
 * presenter.reload; completion needs no action.
 */
package com.privetix.android.lib.mvp.fragment;

import android.util.Log;

import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

import rx.Subscriber;

class AllGamesNextPageSubscriber extends Subscriber {
    final AllGamesFragment fragment;

    AllGamesNextPageSubscriber(AllGamesFragment fragment) {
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
        // On failure the error is logged under the fragment's tag and the error view with its
        // reload button is shown.
        fragment.loadingView.showSecond();
    }

    public void deliver(List<GameEntity> items){
        this.fragment.presenter.reload(items);
    }
}
