/*
 * Holds two static handlers created when the class loads: one on the main looper and the shared
 * BackgroundThread handler, whose first use starts that thread.
 */
package com.welretra.kit.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandlers {

    static final Handler mainHandler;
    static final Handler backgroundHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        backgroundHandler = BackgroundThread.getInstance().getHandler();
    }
}
