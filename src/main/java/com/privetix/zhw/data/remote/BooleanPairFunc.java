/*
 * Rx mapping function used by toggleFavorite. It casts each emitted value to String and passes it
 * to the repository's parsePairWithFlag, so a non-String value throws ClassCastException.
 */
package com.privetix.zhw.data.remote;

import rx.functions.Func1;

final class BooleanPairFunc implements Func1 {
    private final MerchandiseRepository repository;

    private BooleanPairFunc(MerchandiseRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(MerchandiseRepository repository) {
        return new BooleanPairFunc(repository);
    }

    @Override public Object call(Object obj) {
        return repository.parsePairWithFlag((String) obj);
    }
}
