package io.galvafen.library.core.http;

import io.galvafen.library.core.http.impl.AsyncHttpImpl;

/**
 * Hands out the one HTTP service of the process.
 */
public class HttpFactory {

    private static final AsyncHttpImpl service = new AsyncHttpImpl();

    public static AsyncHttpImpl getHttpService() {
        return service;
    }
}
