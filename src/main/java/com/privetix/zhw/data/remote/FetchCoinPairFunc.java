/*
 * Rx mapping function used by CoinRepository.moveCoin. It casts each reply to String and passes it
 * to parseCoinPair; a non-String value throws ClassCastException.
 */
package com.privetix.zhw.data.remote;

import rx.functions.Func1;

final class FetchCoinPairFunc implements Func1 {
    private final CoinRepository repository;

    private FetchCoinPairFunc(CoinRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(CoinRepository repository) {
        return new FetchCoinPairFunc(repository);
    }

    @Override public Object call(Object obj) {
        return repository.parseCoinPair((String) obj);
    }
}
