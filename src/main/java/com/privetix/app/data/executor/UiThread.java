package com.privetix.app.data.executor;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The main thread, where the use cases deliver their results.
 */
public class UiThread {

    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
