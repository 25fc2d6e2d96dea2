/*
 * Runs one process-wide HandlerThread and exposes a Handler on its looper for work off the main
 * thread. The holder class creates and starts it on the first getInstance call, and JVM class
 * initialization makes that happen once.
 */
package com.welretra.kit.util;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundThread {

    private HandlerThread thread;
    private Handler handler;

    // Lazily creates the single instance and starts its thread on first access
    private static class InstanceHolder {
        private static BackgroundThread INSTANCE;
        static {
            INSTANCE = new BackgroundThread();
            INSTANCE.startThread();
        }
    }

    public static BackgroundThread getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void startThread() {
        thread = new HandlerThread(BackgroundThread.class.getSimpleName());
        thread.start();

        // getLooper waits until the started thread has prepared its looper, so the thread must be
        // started first.
        handler = new BackgroundHandler(this, thread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }

}
