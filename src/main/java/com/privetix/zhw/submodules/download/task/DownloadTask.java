/*
 * Use case whose observable, on each subscription, starts a QueueTask worker that simulates a
 * download and reports to the subscriber through a TaskCallback. withParams must run before
 * execute, because the worker reads the URL and save path from shared fields when its work begins.
 */
package com.privetix.zhw.submodules.download.task;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import com.privetix.zhw.domain.usecase.UseCase;
import com.welretra.ioc.ForActivity;
import com.welretra.kit.tools.taskqueue.QueueTask;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

@ForActivity
public class DownloadTask extends UseCase {

    private String gameUrl;
    private String savePath;

    @Inject
    protected DownloadTask(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public DownloadTask withParams(String url, String path) {
        this.gameUrl = url;
        this.savePath = path;
        return this;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(TaskSubscribe.create(this));
    }

    final void executeUseCase(Subscriber subscriber) {
        final Worker worker = new Worker();
        worker.setListener(new TaskCallback(this, subscriber));
        worker.start();
    }

    // Reports progress in 40 steps of 100 ms, then finishes with the save path
    class Worker extends QueueTask {

        @Override
        protected void doWork() {
            // Copies are taken at start, so a later withParams call does not change this run.
            String mUrl = gameUrl;
            String mSavePath = savePath;

            notifyStart();

            for (int i = 0; i < 40; i++) {
                if (!isRunning()) {
                    // The failure carries a null throwable, which TaskCallback hands to onError as
                    // is.
                    notifyFailure(null, "0", "error");
                    return;
                }
                try {
                    Thread.sleep(100);
                    // Integer math gives 0, 2, 5 ... 97 for i = 0..39, so 100 is never sent before
                    // success.
                    notifyProgress(i * 100 / 40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            notifySuccess(mSavePath);
        }
    }
}
