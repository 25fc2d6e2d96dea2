/*
 * Opens a game's detail view. openGame chooses a wall from the game's wall type. For NOWALL it
 * fetches details through detailUseCase; otherwise it hands loading to Walls.loadDetail.
 * attachView must run first, since both paths use gameView and loadingView. GameDetailSubscriber
 * receives the fetched detail, builds the task list and replaces game, which startDownload then
 * downloads.
 */
package com.privetix.zhw.presentation.mapper;

import android.app.Activity;

import com.privetix.base.mvp.view.MvpView;
import com.privetix.zhw.application.wall.Walls;
import com.privetix.zhw.domain.bean.GameDetailEntity;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.GameTaskEntity;
import com.privetix.zhw.domain.usecase.UserInfoUseCase;
import com.privetix.zhw.presentation.download.DownloadLoadingView;
import com.privetix.zhw.presentation.download.GameTasksView;
import com.privetix.zhw.submodules.download.apk.ApkDownloader;
import com.welretra.ioc.ForActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ForActivity
public class GameDetailPresenter {
    GameTasksView gameView;
    DownloadLoadingView loadingView;

    @Inject Activity activity;
    @Inject UserInfoUseCase detailUseCase;

    /**
     * Set by openGame and replaced by GameDetailSubscriber with the fetched detail's game.
     */
    GameEntity game;

    @Inject
    public GameDetailPresenter() {
        super();
    }

    public void start() {}
    public void stop()  {}
    /**
     * Only cancels the current detail request; it does not start a new one.
     */
    public void reload() {
        detailUseCase.unsubscribe();
    }

    public <T extends MvpView> void attachView(T view) {
        // The same view object is cast to both types, so it must implement GameTasksView and
        // DownloadLoadingView or a ClassCastException follows.
        gameView = (GameTasksView) view;
        loadingView = (DownloadLoadingView) view;
    }

    public void openGame(GameEntity game) {
        this.game = game;
        Walls.Wall wall = Walls.Wall.touch(game.getWallType());

        switch (wall) {
            case NOWALL:
                requestDetail(game);
                break;
            default:
                Walls.loadDetail(wall, game, gameView, loadingView);
        }
    }

    private void requestDetail(GameEntity game) {
        loadingView.showLoading();
        // The game's app id is passed through setKeyword; results go to GameDetailSubscriber.
        detailUseCase.setKeyword(game.getAppId()).setSubscriber(new GameDetailSubscriber(this)).execute();
    }

    /**
     * Builds one flat list for the adapter. Each section is a header item (item type 1) with its
     * task count, followed by its tasks. A section with no tasks is left out, header included.
     * Example: 2 normal and 0 advanced tasks give header, task rank 0, task rank 1.
     */
    public static List<GameTaskEntity> buildTaskList(GameDetailEntity game) {
        ArrayList<GameTaskEntity> result = new ArrayList<>();

        GameTaskEntity titleNormal = new GameTaskEntity();
        titleNormal.setItemType(1);
        titleNormal.setTitle(String.format("普通任务(%d个)", game.taskNormal.size()));

        int totalCount = game.taskNormal.size();
        // Ranks are written onto the detail entity's own task objects, counting from 0 within each
        // section.
        for(int i = 0;i < totalCount; i++) game.taskNormal.get(i).setRank(i);

        GameTaskEntity titleAdvance = new GameTaskEntity();
        titleAdvance.setItemType(1);
        titleAdvance.setTitle(String.format("进阶任务(%d个)", game.taskAdvance.size()));

        totalCount = game.taskAdvance.size();
        for(int i = 0;i < totalCount; i++) game.taskAdvance.get(i).setRank(i);

        if(game.taskNormal.size() > 0) {
            result.add(titleNormal);
            result.addAll(game.taskNormal);
        }

        if(game.taskAdvance.size() > 0) {
            result.add(titleAdvance);
            result.addAll(game.taskAdvance);
        }

        return result;
    }

    public void startDownload() {
        // Uses whichever game is current, the fetched one if a detail request has finished.
        ApkDownloader.downloadGame(activity, game);
    }
}
