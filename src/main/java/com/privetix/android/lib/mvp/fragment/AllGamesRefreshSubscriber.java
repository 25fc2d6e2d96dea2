/*
 * Receives the result of the fragment's load-more request and passes the games to
 * presenter.append; completion needs no action.
 */
package com.privetix.android.lib.mvp.fragment;

import android.util.Log;

import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

import rx.Subscriber;

class AllGamesRefreshSubscriber extends Subscriber {
    final AllGamesFragment fragment;

    AllGamesRefreshSubscriber(AllGamesFragment fragment) {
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
        // On failure the error is logged and only the load-more indicator stops; the rows and
        // pageIndex stay unchanged.
        fragment.listView.finishLoad();
    }

    public void deliver(List<GameEntity> items) {
        fragment.presenter.append(items);

    }
}
