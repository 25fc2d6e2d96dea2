/*
 * Completion handler for DRSdk.getData. It parses the reply string through the owning DianRuWall
 * and converts the entries to GameEntity objects. It caches them in the wall's gameEntities field,
 * which getGames returns, and then reports them to the listener under the DIANRU wall.
 */
package com.privetix.zhw.application.wall;

import com.privetix.zhw.domain.bean.DianRuWallEntity;
import com.privetix.zhw.domain.bean.GameEntity;
import com.yql.dr.http.DRCallback;

import java.util.List;

class DianRuCallback implements DRCallback {
    final DianRuWall wall;
    final List extras;
    final WallProvider.Listener callback;

    DianRuCallback(DianRuWall wall, List extras, WallProvider.Listener callback) {
        this.wall = wall;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public void callback(String content) {
        List<DianRuWallEntity> response = wall.parseResponse(content, extras);
        List<GameEntity> games = wall.toGameEntities(response);
        wall.gameEntities = games;
        callback.onLoaded(Walls.Wall.DIANRU, games);
    }
}
