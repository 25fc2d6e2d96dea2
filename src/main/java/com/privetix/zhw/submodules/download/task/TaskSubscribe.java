/*
 * OnSubscribe that starts the task's worker for each subscriber, so every subscription runs its
 * own simulated download with the task's current parameters.
 */
package com.privetix.zhw.submodules.download.task;

import rx.Observable;
import rx.Subscriber;

final class TaskSubscribe implements Observable.OnSubscribe {
    private final DownloadTask task;

    private TaskSubscribe(DownloadTask task) {
        this.task = task;
    }

    public static Observable.OnSubscribe create(DownloadTask task) {
        return new TaskSubscribe(task);
    }

    public void call(Object arg) {
        task.executeUseCase((Subscriber) arg);
    }
}
