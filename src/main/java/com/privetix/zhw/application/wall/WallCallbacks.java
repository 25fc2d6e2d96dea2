/*
 * A Runnable that keeps a wall, an activity and a game and, when run, calls Walls.jumpToWall with
 * them.
 */
package com.privetix.zhw.application.wall;

import android.app.Activity;

import com.privetix.zhw.domain.bean.GameEntity;

/**
 * What the download countdown runs for a wall's game: the wall opens it.
 */
final class WallCallbacks implements Runnable {
    private final Walls.Wall wall;
    /**
     * The activity stays reachable through this Runnable until it is run or dropped.
     */
    private final Activity activity;
    private final GameEntity game;

    private WallCallbacks(Walls.Wall wall, Activity activity, GameEntity game) {
        this.wall = wall;
        this.activity = activity;
        this.game = game;
    }

    static Runnable create(Walls.Wall wall, Activity activity, GameEntity game) {
        return new WallCallbacks(wall, activity, game);
    }

    @Override
    public void run() {
        Walls.jumpToWall(wall, activity, game);
    }
}
