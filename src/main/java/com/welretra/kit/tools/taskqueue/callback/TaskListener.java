package com.welretra.kit.tools.taskqueue.callback;

import com.welretra.kit.tools.taskqueue.core.Task;

/**
 * Receives a task's start, progress and result; each hook does nothing unless overridden.
 */
public abstract class TaskListener<T extends Task> {

    public void onStart(T task) {
    }

    public void onProgress(T task, int progress) {
    }

    public void onSuccess(T task, Object result) {
    }

    public void onFailure(T task, Throwable e, String status, String code) {
    }
}
