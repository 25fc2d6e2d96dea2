package io.galvafen.library.core.http.impl;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * The HTTP service on top of loopj's AsyncHttpClient. Each request runs in a context of its own
 * over the client's shared one (cookies): in one shared context, requests running at once to
 * different hosts overwrite each other's target host and go out with the wrong Host header.
 */
public class AsyncHttpImpl {

    private final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface handler, Context context) {
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType,
                    handler, context);
        }
    };

    public AsyncHttpClient getHttpEngineInstance() {
        return client;
    }
}
