/*
 * Receives the outcome of the wall list request made by WallManager.loadWalls. On success it
 * rebuilds the host's summaries and games on the main thread and passes the games to the listener.
 * On either failure path it logs and passes the listener an empty list, so the listener is
 * answered in every case.
 */
package com.privetix.zhw.application.wall;

import android.content.Context;

import com.privetix.android.lib.mvp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import qq.zz.pp.os.df.AppSummaryObjectList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class WallLoadCallback implements qq.zz.pp.os.df.c {
    final WallManager host;
    /**
     * Wall entries given to loadWalls, forwarded unchanged to host.toSummaries.
     */
    final List walls;
    final WallProvider.Listener callback;

    WallLoadCallback(WallManager wallManager, List walls, WallProvider.Listener callback) {
        this.host = wallManager;
        this.walls = walls;
        this.callback = callback;
    }

    @Override
    public void a(Context context, AppSummaryObjectList lists) {
        LogUtil.info(host.tag, "有米积分墙加载数据成功:" + lists.size());
        // observeOn moves both the map and the subscriber onto the main thread, so the shared
        // lists are updated and onLoaded is called there. subscribeOn only affects where just() emits.
        Observable.just(lists)
                .observeOn(AndroidSchedulers.mainThread())
                .map((list) -> merge(walls, (AppSummaryObjectList) list))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((models) -> notifySuccess(callback, (List) models));
    }

    /**
     * Clearing first leaves summaries holding only this load's ads, which findSummary searches
     * later. games gets a new list instead of being changed in place, so a list returned earlier
     * by getGames keeps its old contents.
     */
    private List merge(List walls, AppSummaryObjectList lists) {
        host.summaries.clear();
        List summaries = host.toSummaries(walls, lists);
        host.summaries.addAll(summaries);
        List games = host.toGames(summaries);
        host.games = games;
        return games;
    }

    static void notifySuccess(WallProvider.Listener callback, List models) {
        callback.onLoaded(Walls.Wall.YOUMI, models);
    }

    @Override
    public void a() {
        LogUtil.warn(host.tag, "有米积分墙加载数据失败");
        // Only subscribeOn is used, so emission and the subscriber both run on the main thread.
        // notifyEmptyOnFailure ignores the emitted 0.
        Observable.just(0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> notifyEmptyOnFailure(callback, result));
    }

    static void notifyEmptyOnFailure(WallProvider.Listener callback, Integer result) {
        callback.onLoaded(Walls.Wall.YOUMI, new ArrayList());
    }

    @Override
    public void a(int result) {
        // The error code is only logged. notifyEmptyOnError receives the 0 emitted below, not this
        // code.
        LogUtil.warn(host.tag, "有米积分墙加载数据失败:" + result);
        Observable.just(0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((code) -> notifyEmptyOnError(callback, code));
    }

    static void notifyEmptyOnError(WallProvider.Listener callback, Integer result) {
        callback.onLoaded(Walls.Wall.YOUMI, new ArrayList());
    }
}
