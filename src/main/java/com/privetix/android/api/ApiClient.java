package com.privetix.android.api;

import android.content.Context;

import com.loopj.android.http.PersistentCookieStore;
import com.privetix.android.http.PrivetixHttp;

/**
 * The app's client of its servers, as a whole: clear() forgets the signed-in session (the stored
 * cookies), close() stops the requests still running when the app exits.
 */
public class ApiClient {

    private static ApiClient instance;

    private final Context context;

    private ApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public void clear() {
        new PersistentCookieStore(context).clear();
    }

    public void close() {
        PrivetixHttp.getAsyncClient().cancelAllRequests(true);
    }
}
