/*
 * OnSubscribe adapter that runs H5ModuleUnpackUseCase.unpackBundledModules for each subscriber, so
 * bundled extraction happens at subscribe time on the subscribing scheduler rather than when the
 * Observable is created.
 */
package com.privetix.app.domain.h5update;

import rx.Observable;
import rx.Subscriber;

final class UnpackOnSubscribe implements Observable.OnSubscribe {
    private final H5ModuleUnpackUseCase useCase;

    private UnpackOnSubscribe(H5ModuleUnpackUseCase useCase) {
        this.useCase = useCase;
    }

    public static Observable.OnSubscribe create(H5ModuleUnpackUseCase useCase) {
        return new UnpackOnSubscribe(useCase);
    }

    @Override
    public void call(Object subscriber) {
        useCase.unpackBundledModules((Subscriber) subscriber);
    }
}
