package com.privetix.zhw.application.scangame.usecase;

import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import com.privetix.zhw.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

/**
 * 判断任务游戏状态.
 *
 */
public class GameStatusApi extends UseCase {

    @Inject ScanGameListener listener;
    private String packageName;
    private String gameId;

    @Inject protected GameStatusApi(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * Reads packageName and gameId only when the observable is built, so set them before that. Any
     * unset value is passed on as null.
     */
    @Override protected Observable buildUseCaseObservable() {
        return listener.queryStatus(packageName, gameId);
    }

    /**
     * Setters return this so they can be chained.
     */
    public GameStatusApi setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public GameStatusApi setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }
}
