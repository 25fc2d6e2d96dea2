/*
 * Runs submitted Runnables on one thread pool whose threads are named by a counting factory. The
 * injector marks it as a singleton, so shared use depends on that scoping. Submissions go straight
 * to the pool, and null tasks are rejected first.
 */
package com.privetix.zhw.data.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.privetix.zhw.domain.threading.ThreadExecutor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class is an implementation of {@link ThreadExecutor} that executes a Runnable on a thread
 * pool.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {
    /**
     * Unbounded queue. Once every core thread is busy, further tasks wait here rather than being
     * refused.
     */
    private final BlockingQueue<Runnable> workQueue;
    private final ThreadPoolExecutor threadPoolExecutor;
    private final ThreadFactory threadFactory;

    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    @Inject
    public JobExecutor() {
        this.workQueue = new LinkedBlockingQueue<>();
        this.threadFactory = new NamedThreadFactory();
        // Core size 3, maximum 5, and extra idle threads end after 10 seconds. The pool only adds
        // threads beyond the core size when the queue refuses a task, and an unbounded queue never
        // does. For example, a fourth concurrent task waits in the queue while the pool stays at 3
        // threads.
        this.threadPoolExecutor = new ThreadPoolExecutor(3, 5, 10, KEEP_ALIVE_UNIT,
                this.workQueue, this.threadFactory);
    }

    @Override
    public void execute(Runnable runnable) {
        // Fails fast with IllegalArgumentException, so a null never reaches the pool.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        this.threadPoolExecutor.execute(runnable);
    }

    /**
     * Counter is per factory instance, and each JobExecutor creates exactly one factory.
     */
    private static class NamedThreadFactory implements ThreadFactory {
        private int threadNumber = 0;

        @Override
        public synchronized Thread newThread(Runnable r) {
            // synchronized so two threads created at once never share a number. Names run
            // android_0, android_1 and so on.
            return new Thread(r, "android_" + threadNumber++);
        }
    }

}
