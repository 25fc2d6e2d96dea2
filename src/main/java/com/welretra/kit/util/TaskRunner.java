package com.welretra.kit.util;

/**
 * Runs tasks on the main thread, after what is already queued there.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static void post(Runnable task) {
        MainHandlers.mainHandler.post(task);
    }
}
