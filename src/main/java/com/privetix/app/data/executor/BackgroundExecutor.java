package com.privetix.app.data.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the use cases' work off the main thread. Every instance hands its work to one shared
 * thread, so use cases started one after another run in that order.
 */
public class BackgroundExecutor implements Executor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "background-executor");
            thread.setDaemon(true);
            return thread;
        }
    });

    @Override
    public void execute(Runnable command) {
        EXECUTOR.execute(command);
    }
}
