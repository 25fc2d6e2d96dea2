/*
 * A Subscriber whose only work is in onCompleted, where it calls Walls.fillDataSync with the list,
 * the wall buckets and the callback; items given to onNext are dropped.
 */
package com.privetix.zhw.application.wall;

import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Runs the fill of a game list from the walls once the background thread starts.
 */
final class FillAsyncAction extends Subscriber<Object> {
    private final List<? extends GameEntity> navData;
    private final Map<Walls.Wall, Walls.WallBucket> maps;
    private final Walls.FillCallback callback;

    FillAsyncAction(List<? extends GameEntity> navData, Map<Walls.Wall, Walls.WallBucket> maps, Walls.FillCallback callback) {
        this.navData = navData;
        this.maps = maps;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        // The fill runs on whatever thread delivers completion, and only after the source
        // completes.
        Walls.fillDataSync(navData, maps, callback);
    }

    @Override
    public void onError(Throwable e) {
        // After an error, fillDataSync never runs, so the callback is not called for this fill.
        e.printStackTrace();
    }

    @Override
    public void onNext(Object o) {
    }
}
