package com.privetix.zhw.application.wall;

import com.privetix.zhw.domain.bean.GameEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Fills a wall's games in the list from the wall's loaded offers, on the main thread.
 */
final class MainThreadFill implements Action1<Object> {
    private final Map.Entry<Walls.Wall, Walls.WallBucket> entry;
    private final Walls.FillCallback callback;
    private final List<? extends GameEntity> navData;

    MainThreadFill(Map.Entry<Walls.Wall, Walls.WallBucket> entry, Walls.FillCallback callback,
                   List<? extends GameEntity> navData) {
        this.entry = entry;
        this.callback = callback;
        this.navData = navData;
    }

    /**
     * A wall whose offers have not loaded has nothing to match.
     */
    @Override
    public void call(Object ignored) {
        WallProvider provider = Walls.wallInstances.get(entry.getKey());
        if (provider != null) {
            List<GameEntity> games = provider.getGames();
            provider.search(entry.getValue(), games == null ? new ArrayList<GameEntity>() : games);
        }
        Walls.notifyEntry(callback, navData, entry, "");
    }
}
