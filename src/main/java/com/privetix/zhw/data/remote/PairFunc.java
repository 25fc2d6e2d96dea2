/*
 * Rx mapping function used by MerchandiseRepository.submitResult. It casts each reply to String
 * and passes it to parsePair; a non-String value throws ClassCastException.
 */
package com.privetix.zhw.data.remote;

import rx.functions.Func1;

final class PairFunc implements Func1 {
    private final MerchandiseRepository repository;

    private PairFunc(MerchandiseRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(MerchandiseRepository repository) {
        return new PairFunc(repository);
    }

    @Override public Object call(Object obj) {
        return repository.parsePair((String) obj);
    }
}
