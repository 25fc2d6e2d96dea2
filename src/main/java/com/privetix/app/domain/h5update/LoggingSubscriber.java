/*
 * Fallback subscriber used by UpdateUseCase.execute when none is set. It logs each emission and
 * the completion, and prints errors to the stack trace instead of rethrowing them.
 */
package com.privetix.app.domain.h5update;

import android.util.Log;

import rx.Subscriber;

public class LoggingSubscriber<T> extends Subscriber<T> {
    private static final String TAG = LoggingSubscriber.class.getSimpleName();

    @Override
    public void onCompleted() {
        Log.i(TAG, "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T entity) {
        Log.i(TAG, "onNext:" + entity);
    }

}
