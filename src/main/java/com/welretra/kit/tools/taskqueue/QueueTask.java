package com.welretra.kit.tools.taskqueue;

import com.welretra.kit.tools.taskqueue.core.Task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task run on the kit's task queue: one background thread, tasks in the order started.
 */
public abstract class QueueTask extends Task {

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor();

    public void start() {
        setRunning(true);
        QUEUE.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doWork();
                } finally {
                    setRunning(false);
                }
            }
        });
    }

    protected abstract void doWork();
}
