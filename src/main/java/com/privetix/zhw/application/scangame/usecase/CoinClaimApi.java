package com.privetix.zhw.application.scangame.usecase;

import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import com.privetix.zhw.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

/**
 * 实现金币的领取功能.
 *
 */
public class CoinClaimApi extends UseCase {

    @Inject ScanGameListener listener;

    private String gameId;
    private String deviceId;
    private String bid;

    @Inject protected CoinClaimApi(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * Arguments go in the order gameId, deviceId, bid. They are read only when the observable
     * is built, and any unset value is passed on as null.
     */
    @Override protected Observable buildUseCaseObservable() {
        return listener.claimCoin(gameId, deviceId, bid);
    }

    /**
     * Setters return this so they can be chained.
     */
    public CoinClaimApi setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    public CoinClaimApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public CoinClaimApi setBid(String bid) {
        this.bid = bid;
        return this;
    }
}
