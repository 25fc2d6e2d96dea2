/*
 * Supplies the Android main-thread scheduler, so UseCase can deliver results on the UI thread
 * after the work runs on a pool thread.
 */
package com.privetix.zhw.data.executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.privetix.zhw.domain.threading.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

@Singleton
public class UiThreadPostExecution implements PostExecutionThread {

    @Inject
    public UiThreadPostExecution() {

    }

    @Override
    public Scheduler getScheduler() {
        // UseCase asks for this scheduler once per execute call.
        return AndroidSchedulers.mainThread();
    }
}
