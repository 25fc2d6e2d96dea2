/*
 * Relays worker listener events to an Rx subscriber. Progress becomes an Integer onNext, success
 * becomes an onNext of the result followed by onCompleted, and failure becomes an onError with the
 * given throwable.
 */
package com.privetix.zhw.submodules.download.task;

import com.welretra.kit.tools.taskqueue.callback.TaskListener;
import com.welretra.kit.tools.taskqueue.core.Task;

import rx.Subscriber;

class TaskCallback extends TaskListener<Task> {
    final DownloadTask task;
    final Subscriber subscriber;

    TaskCallback(DownloadTask task, Subscriber subscriber) {
        this.task = task;
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(Task taskHolder, Object obj) {
        // The value must be emitted before onCompleted, since Rx drops items after completion.
        subscriber.onNext(obj);
        subscriber.onCompleted();
    }

    @Override
    public void onFailure(Task taskHolder, Throwable e, String status, String code) {
        subscriber.onError(e);
    }

    @Override
    public void onProgress(Task taskHolder, int progress) {
        subscriber.onNext(progress);
    }
}
