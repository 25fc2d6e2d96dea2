/*
 * Rx Action1, created only through wrap, that casts each emitted value to Integer. It forwards
 * that value with the stored listener to WallLoadCallback.notifyEmptyOnError.
 */
package com.privetix.zhw.application.wall;

import rx.functions.Action1;

final class WallCountAction implements Action1 {
    private final WallProvider.Listener callback;

    private WallCountAction(WallProvider.Listener callback) {
        this.callback = callback;
    }

    public static Action1 wrap(WallProvider.Listener callback) {
        return new WallCountAction(callback);
    }

    @Override
    public void call(Object count) {
        WallLoadCallback.notifyEmptyOnError(callback, (Integer) count);
    }
}
