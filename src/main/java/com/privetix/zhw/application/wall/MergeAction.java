/*
 * An Action1 that passes the merged list, unchanged, to the fill callback's dispatch; create is
 * the only way to build one.
 */
package com.privetix.zhw.application.wall;

import java.util.List;

import rx.functions.Action1;

/**
 * Hands the merged list to the fill's callback.
 */
final class MergeAction implements Action1<List> {
    private final Walls.FillCallback callback;

    private MergeAction(Walls.FillCallback callback) {
        this.callback = callback;
    }

    static Action1<List> create(Walls.FillCallback callback) {
        return new MergeAction(callback);
    }

    @Override
    public void call(List data) {
        callback.dispatch(data);
    }
}
