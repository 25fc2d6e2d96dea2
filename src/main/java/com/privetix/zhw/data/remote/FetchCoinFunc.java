/*
 * Rx mapping function used by CoinRepository.addCoin. It casts each reply to String and passes it
 * to parseCoin; a non-String value throws ClassCastException.
 */
package com.privetix.zhw.data.remote;

import rx.functions.Func1;

final class FetchCoinFunc implements Func1 {
    private final CoinRepository repository;

    private FetchCoinFunc(CoinRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(CoinRepository repository) {
        return new FetchCoinFunc(repository);
    }

    @Override public Object call(Object obj) {
        return repository.parseCoin((String) obj);
    }
}
