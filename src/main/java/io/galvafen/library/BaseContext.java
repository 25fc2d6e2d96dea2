package io.galvafen.library;

import android.app.Application;

/**
 * Base of the app's Application: keeps the running instance for the library's helpers that need
 * a context without being handed one (Config).
 */
public class BaseContext extends Application {

    private static BaseContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseContext getInstance() {
        return instance;
    }
}
