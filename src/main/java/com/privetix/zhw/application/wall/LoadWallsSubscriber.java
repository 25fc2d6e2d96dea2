/*
 * Receives the per-wall display limits, stores them in the walls_count preferences, then asks
 * every provider in Walls.wallInstances to load its offers with this object as the listener. An
 * error skips the store but still loads all the walls. Each onLoaded raises Walls.wallCount by
 * one.
 */
package com.privetix.zhw.application.wall;

import android.content.Context;

import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.WallExtraEntity;
import com.privetix.zhw.domain.bean.WallMaxShowEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Takes how many games each wall may show, keeps it for the walls, and has every wall load its
 * offers.
 */
final class LoadWallsSubscriber extends Subscriber<WallMaxShowEntity> implements WallProvider.Listener {
    private final Context context;

    LoadWallsSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(WallMaxShowEntity maxShow) {
        // The four counts go in one edit and apply returns without waiting for the disk write;
        // each key matches a wall name, e.g. youmi.
        context.getSharedPreferences("walls_count", Context.MODE_PRIVATE).edit()
                .putInt("youmi", maxShow.youmi)
                .putInt("midi", maxShow.midi)
                .putInt("dianru", maxShow.dianru)
                .putInt("dianle", maxShow.dianle)
                .apply();
        loadAll();
    }

    @Override
    public void onCompleted() {
    }

    /**
     * The walls load with the counts they already had.
     */
    @Override
    public void onError(Throwable e) {
        LogUtil.warnException("Walls", "获取墙的数量失败", e);
        loadAll();
    }

    private void loadAll() {
        // Each provider gets its own empty extras list and its own try, so a wall that throws does
        // not stop the others from loading.
        for (Map.Entry<Walls.Wall, WallProvider> entry : Walls.wallInstances.entrySet()) {
            try {
                entry.getValue().loadWalls(new ArrayList<WallExtraEntity>(), this);
            } catch (Throwable e) {
                LogUtil.exception("Walls", "loadWalls error:" + entry.getKey(), e);
            }
        }
    }

    @Override
    public void onLoaded(Walls.Wall wall, List<GameEntity> games) {
        // Counts a wall as loaded even when it returned null or no games.
        Walls.wallCount++;
        LogUtil.info("Walls", wall + " 加载了 " + (games == null ? 0 : games.size()) + " 个游戏");
    }
}
