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
    private String deviceId;
    private String bid;

    @Inject protected GameStatusApi(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * Reads deviceId and bid only when the observable is built, so set them before that. Any
     * unset value is passed on as null.
     */
    @Override protected Observable buildUseCaseObservable() {
        return listener.queryStatus(deviceId, bid);
    }

    /**
     * Setters return this so they can be chained.
     */
    public GameStatusApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public GameStatusApi setBid(String bid) {
        this.bid = bid;
        return this;
    }
}
