/*
 * Handler bound to the given looper that keeps a reference to its owning BackgroundThread.
 * handleMessage does nothing, so only posted Runnables do work.
 */
package com.welretra.kit.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BackgroundHandler extends Handler {

    final BackgroundThread owner;

    BackgroundHandler(BackgroundThread owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
