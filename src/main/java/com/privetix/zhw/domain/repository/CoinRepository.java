/*
 * Contract for reading, adding and moving coin points, each emitting the resulting CoinEntity,
 * plus a text form of the points.
 */
package com.privetix.zhw.domain.repository;

import com.privetix.zhw.domain.bean.CoinEntity;

import rx.Observable;

public interface CoinRepository {
    Observable<CoinEntity> getCoin();

    Observable<CoinEntity> addCoin(String coin);

    Observable<CoinEntity> moveCoin(String src,String target);

    Observable<String> getCoinPointText();
}
