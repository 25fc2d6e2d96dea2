package com.privetix.zhw.domain.usecase;

import rx.Subscriber;

/**
 * Subscriber of a use case run with none of its own: takes the results and ignores them.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
