package com.privetix.zhw.application.wall;

import android.app.Activity;
import android.content.Context;

import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.WallExtraEntity;
import com.privetix.zhw.domain.bean.GameTaskEntity;
import com.privetix.zhw.presentation.download.DownloadLoadingView;
import com.privetix.zhw.presentation.download.GameTasksView;
import com.privetix.zhw.submodules.download.apk.ApkDownloader;

import java.util.ArrayList;
import java.util.List;

/** The Midi wall without its SDK: it loads no offers, and a game's detail shows no tasks. */
public class MidiWall implements WallProvider {

    private final List<GameEntity> games = new ArrayList<>();

    @Override
    public void initialize(Activity activity) {
    }

    @Override
    public void loadWalls(List<WallExtraEntity> walls, Listener callback) {
        callback.onLoaded(Walls.Wall.MIDI, games);
    }

    @Override
    public void clearWalls() {
        games.clear();
    }

    @Override
    public void prepareGame(Context context, GameEntity game) {
    }

    @Override
    public void openGame(Activity activity, GameEntity game) {
        ApkDownloader.downloadGame(activity, game);
    }

    /**
     * The game as the list gave it, with no tasks; there is no wall to ask.
     */
    @Override
    public void loadDetail(GameTasksView tasksView, DownloadLoadingView loadingView, GameEntity game) {
        tasksView.showTasks(game, new ArrayList<GameTaskEntity>());
        loadingView.showContent();
    }

    @Override
    public List<GameEntity> getGames() {
        return games;
    }

    /**
     * Every game of the bucket stays: the server's data is the wall's.
     */
    @Override
    public void search(Walls.WallBucket bucket, List<GameEntity> games) {
    }
}
