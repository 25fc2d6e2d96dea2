package com.privetix.zhw.application.wall;

import android.app.Activity;
import android.content.Context;

import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.WallExtraEntity;
import com.privetix.zhw.presentation.download.DownloadLoadingView;
import com.privetix.zhw.presentation.download.GameTasksView;

import java.util.List;

/**
 * One offer wall: its SDK set up, its offers loaded as games, a game's detail and tasks, and
 * opening a game through the wall.
 */
public interface WallProvider {

    /**
     * Told the games a wall has loaded.
     */
    interface Listener {
        void onLoaded(Walls.Wall wall, List<GameEntity> games);
    }

    void initialize(Activity activity);

    void loadWalls(List<WallExtraEntity> walls, Listener callback);

    void clearWalls();

    /**
     * Told that the game's detail screen opened.
     */
    void prepareGame(Context context, GameEntity game);

    void openGame(Activity activity, GameEntity game);

    void loadDetail(GameTasksView tasksView, DownloadLoadingView loadingView, GameEntity game);

    /**
     * The games last loaded, or null before any load.
     */
    List<GameEntity> getGames();

    /**
     * Keeps in the bucket the wall's games that match its entries, as many as the wall may show.
     */
    void search(Walls.WallBucket bucket, List<GameEntity> games);
}
