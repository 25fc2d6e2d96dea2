/*
 * Stores the fetched game on the presenter, where startDownload checks it; a failure prints the
 * trace and shows an error toast.
 */
package com.privetix.zhw.submodules.download.presenter;

import com.privetix.zhw.domain.bean.GameEntity;

import rx.Subscriber;

class GameInfoSubscriber extends Subscriber {
    final DownloadPresenter presenter;

    GameInfoSubscriber(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        presenter.toaster.showError(presenter.activity, "获取游戏信息失败!");
    }

    @Override
    public void onNext(Object obj) {
        // A value that is not a GameEntity throws ClassCastException.
        presenter.game = (GameEntity) obj;
    }
}
