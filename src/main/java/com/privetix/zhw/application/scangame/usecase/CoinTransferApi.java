/*
 * Wraps a coin transfer as a use case: the caller sets game, bid and deviceId through chained
 * setters, and building the observable hands them to the injected ScanGameListener's transferCoin.
 */
package com.privetix.zhw.application.scangame.usecase;

import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.application.scangame.entity.GoldCoinGame;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import com.privetix.zhw.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

/**
 * 实现游戏的金币转账.
 *
 */
public class CoinTransferApi extends UseCase {

    @Inject ScanGameListener listener;
    private GoldCoinGame game;
    private String bid;
    private String deviceId;

    @Inject protected CoinTransferApi(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * Arguments go in the order game, bid, deviceId and are read only at build time. Any value not
     * set is passed on as null.
     */
    @Override protected Observable buildUseCaseObservable() {
        return listener.transferCoin(game, bid, deviceId);
    }

    public CoinTransferApi setGame(GoldCoinGame game) {
        this.game = game;
        return this;
    }

    public CoinTransferApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public CoinTransferApi setBid(String bid) {
        this.bid = bid;
        return this;
    }
}
