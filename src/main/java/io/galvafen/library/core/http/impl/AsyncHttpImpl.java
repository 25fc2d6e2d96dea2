package io.galvafen.library.core.http.impl;

import com.loopj.android.http.AsyncHttpClient;

/**
 * The HTTP service on top of loopj's AsyncHttpClient.
 */
public class AsyncHttpImpl {

    private final AsyncHttpClient client = new AsyncHttpClient();

    public AsyncHttpClient getHttpEngineInstance() {
        return client;
    }
}
