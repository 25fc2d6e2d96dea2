/*
 * An Action1 that ignores its argument and reports one wall's entry to the fill's callback through
 * Walls.notifyEntry, passing the list and an empty string. No search runs, so the wall's games are
 * left as they came.
 */
package com.privetix.zhw.application.wall;

import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Merges a wall that has no game in the list: nothing to fill, it only counts as done.
 */
final class EmptyFillAction implements Action1<Object> {
    private final Walls.FillCallback callback;
    private final List<? extends GameEntity> navData;
    private final Map.Entry<Walls.Wall, Walls.WallBucket> entry;

    private EmptyFillAction(Walls.FillCallback callback, List<? extends GameEntity> navData,
                            Map.Entry<Walls.Wall, Walls.WallBucket> entry) {
        this.callback = callback;
        this.navData = navData;
        this.entry = entry;
    }

    /**
     * The constructor is private, so instances are made only here and callers see just the Action1
     * type.
     */
    static Action1<Object> create(Walls.FillCallback callback, List<? extends GameEntity> navData,
                                  Map.Entry<Walls.Wall, Walls.WallBucket> entry) {
        return new EmptyFillAction(callback, navData, entry);
    }

    @Override
    public void call(Object ignored) {
        // MainThreadFill makes the same call after its search, so both paths report an entry in
        // the same way.
        Walls.notifyEntry(callback, navData, entry, "");
    }
}
