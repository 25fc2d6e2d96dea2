/*
 * Rx mapping function used by MerchandiseRepository.getGameExtras. It casts each reply to String
 * and passes it to parseMap; a non-String value throws ClassCastException.
 */
package com.privetix.zhw.data.remote;

import rx.functions.Func1;

final class MerchandiseMapFunc implements Func1 {
    private final MerchandiseRepository repository;

    private MerchandiseMapFunc(MerchandiseRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(MerchandiseRepository repository) {
        return new MerchandiseMapFunc(repository);
    }

    @Override public Object call(Object obj) {
        return repository.parseMap((String) obj);
    }
}
