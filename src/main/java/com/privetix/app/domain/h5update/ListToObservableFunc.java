/*
 * Shared, stateless flatMap step that turns an emitted List into an Observable emitting its
 * elements in order; an empty list completes without emitting.
 */
package com.privetix.app.domain.h5update;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListToObservableFunc implements Func1 {
    private static final ListToObservableFunc instance = new ListToObservableFunc();

    private ListToObservableFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Observable.from((List) object);
    }
}
