package com.welretra.kit.tools.taskqueue.core;

import com.welretra.kit.tools.taskqueue.callback.TaskListener;

/**
 * A unit of background work that reports its start, progress and result to a listener.
 */
public abstract class Task {

    private TaskListener listener;
    private volatile boolean running;

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    protected void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Asks the work to stop; it checks isRunning() as it goes.
     */
    public void cancel() {
        running = false;
    }

    @SuppressWarnings("unchecked")
    protected void notifyStart() {
        if (listener != null) {
            listener.onStart(this);
        }
    }

    @SuppressWarnings("unchecked")
    protected void notifyProgress(int progress) {
        if (listener != null) {
            listener.onProgress(this, progress);
        }
    }

    @SuppressWarnings("unchecked")
    protected void notifySuccess(Object result) {
        if (listener != null) {
            listener.onSuccess(this, result);
        }
    }

    @SuppressWarnings("unchecked")
    protected void notifyFailure(Throwable e, String status, String code) {
        if (listener != null) {
            listener.onFailure(this, e, status, code);
        }
    }
}
