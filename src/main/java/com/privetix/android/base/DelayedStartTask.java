package com.privetix.android.base;

import com.privetix.zhw.ZhwApp;

/**
 * Start work that can wait a second after the application is created, so the first screen comes
 * up first: the earn-coins module's scan of the installed games.
 */
final class DelayedStartTask implements Runnable {

    final PrivetixApplication application;

    DelayedStartTask(PrivetixApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        ZhwApp.getInstance().getScanGameManager().startScan(application);
    }
}
