/*
 * Rx mapping function used by MerchandiseRepository.fetchMerchandise. It casts each reply to
 * String and hands it to parseMerchandise; a non-String value throws ClassCastException.
 */
package com.privetix.zhw.data.remote;

import rx.functions.Func1;

final class MerchandiseListFunc implements Func1 {
    private final MerchandiseRepository repository;

    private MerchandiseListFunc(MerchandiseRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(MerchandiseRepository repository) {
        return new MerchandiseListFunc(repository);
    }

    @Override public Object call(Object obj) {
        return repository.parseMerchandise((String) obj);
    }
}
