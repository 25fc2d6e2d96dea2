package com.privetix.android.api;

import android.content.Context;

import com.loopj.android.http.PersistentCookieStore;
import com.privetix.android.http.PrivetixHttp;

/**
 * The app's client of its servers, as a whole: clear() drops the cookies it holds in memory and
 * takes the stored ones afresh (none after a logout, the new login's after a switch of account),
 * close() stops the requests still running when the app exits.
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
        PrivetixHttp.setCookieStore(new PersistentCookieStore(context));
    }

    public void close() {
        PrivetixHttp.getAsyncClient().cancelAllRequests(true);
    }
}
