/*
 * Receives a fetched GameDetailEntity for GameDetailPresenter. It builds the sectioned task list
 * and shows it with the detail's game, which also becomes the presenter's current game. Completion
 * shows the content view; an error shows the error view.
 */
package com.privetix.zhw.presentation.mapper;

import com.privetix.zhw.domain.bean.GameDetailEntity;
import com.privetix.zhw.domain.bean.GameTaskEntity;

import java.util.List;

import rx.Subscriber;

class GameDetailSubscriber extends Subscriber {
    final GameDetailPresenter presenter;

    GameDetailSubscriber(GameDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast: any other type throws ClassCastException.
        handleDetail((GameDetailEntity) t);
    }

    @Override
    public void onCompleted() {
        presenter.loadingView.showContent();
    }

    @Override
    public void onError(Throwable e) {
        presenter.loadingView.showError();
    }

    public void handleDetail(GameDetailEntity gameDetailEntity) {
        List<GameTaskEntity> tasks = GameDetailPresenter.buildTaskList(gameDetailEntity);

        // Replaced before showing, so startDownload afterwards uses the fetched game.
        presenter.game = gameDetailEntity.game;
        presenter.gameView.showTasks(gameDetailEntity.game, tasks);
    }
}
