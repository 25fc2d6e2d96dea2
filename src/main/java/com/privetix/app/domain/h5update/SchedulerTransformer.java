/*
 * Compose adapter that applies a use case's subscribe and observe schedulers to an Observable by
 * delegating to UpdateUseCase.applySchedulers; subscribeWith uses it.
 */
package com.privetix.app.domain.h5update;

import rx.Observable;

final class SchedulerTransformer implements Observable.Transformer {
    private final UpdateUseCase useCase;

    private SchedulerTransformer(UpdateUseCase useCase) {
        this.useCase = useCase;
    }

    public static Observable.Transformer create(UpdateUseCase useCase) {
        return new SchedulerTransformer(useCase);
    }

    @Override
    public Object call(Object observable) {
        return this.useCase.applySchedulers((Observable) observable);
    }
}
