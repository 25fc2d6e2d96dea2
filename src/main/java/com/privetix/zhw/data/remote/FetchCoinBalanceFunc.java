/*
 * Rx mapping function used by CoinRepository.getCoin. It casts each reply to String and passes it
 * to parseCoinBalance, so a non-String value throws ClassCastException.
 */
package com.privetix.zhw.data.remote;

import rx.functions.Func1;

final class FetchCoinBalanceFunc implements Func1 {
    private final CoinRepository repository;

    private FetchCoinBalanceFunc(CoinRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(CoinRepository repository) {
        return new FetchCoinBalanceFunc(repository);
    }

    @Override public Object call(Object obj) {
        return repository.parseCoinBalance((String) obj);
    }
}
