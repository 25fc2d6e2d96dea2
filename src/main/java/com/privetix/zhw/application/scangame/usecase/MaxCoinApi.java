package com.privetix.zhw.application.scangame.usecase;

import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import com.privetix.zhw.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

/**
 * 获取目标游戏，目标任务的可领取最大金币.
 *
 */
public class MaxCoinApi extends UseCase {

    @Inject ScanGameListener listener;
    private String deviceId;
    private String bid;

    @Inject protected MaxCoinApi(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * Reads deviceId and bid only when the observable is built, so set them before that. Any
     * unset value is passed on as null.
     */
    @Override protected Observable buildUseCaseObservable() {
        return listener.requestMaxCoin(deviceId, bid);
    }

    /**
     * Setters return this so they can be chained.
     */
    public MaxCoinApi setBid(String bid) {
        this.bid = bid;
        return this;
    }

    public MaxCoinApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
