/*
 * Implements the kit's IHttpClient on one OkHttpClient. Each request starts with
 * newRequestBuilder, which adds the user agent, caller headers and a cache policy. RequestParams2
 * then turns params into a GET query or a form or multipart POST. Asynchronous calls are enqueued
 * with an OkHttpCallback, while sync calls execute on the calling thread. Both paths end in
 * handleResponse, which streams the body to the handler. The user agent, cookie store and cache
 * set on this instance apply to every later request.
 */
package com.privetix.kit_impl_3rd.net.okhttpimpl;

import android.text.TextUtils;

import com.welretra.kit.net.IHttpCache;
import com.welretra.kit.net.IHttpCall;
import com.welretra.kit.net.IHttpClient;
import com.welretra.kit.net.IHttpHeader;
import com.welretra.kit.net.IRequestParams;
import com.welretra.kit.net.IResponseHandler;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.util.List;
import java.util.Map;

public class OkHttpRequestClient implements IHttpClient {
    private OkHttpClient client;

    public OkHttpRequestClient() {
        client = new OkHttpClient();
    }

    private OkHttpRequestClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Wraps client.clone(). The userAgent and cookieStore fields of this wrapper are not carried
     * over to the new instance.
     */
    public IHttpClient copy() {
        return new OkHttpRequestClient(client.clone());
    }

    /**
     * Returns copy() and never throws CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    private String userAgent;
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
    private CookieStore cookieStore;

    /**
     * Installs a CookieManager with ACCEPT_ALL on the client, so cookies from every response are
     * stored in this store and sent back on matching requests.
     */
    public void setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        CookieManager cookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
        client.setCookieHandler(cookieManager);
    }

    /**
     * Only an HttpDiskCache with a non-null inner Cache changes the client. Any other IHttpCache,
     * or null, leaves the current cache in place.
     */
    public void setCache(IHttpCache cache) {
        Cache internalCache = null;
        if (cache instanceof HttpDiskCache) {
            internalCache = ((HttpDiskCache) cache).getCache();
        }
        if (internalCache != null) {
            client.setCache(internalCache);
        }
    }

    @Override
    public IHttpCall get(String url, IRequestParams params, IResponseHandler responseHandler) {
        return get(url, null, params,
                responseHandler);
    }

    public IHttpCall get(String url, List<IHttpHeader> headers, IRequestParams params, IResponseHandler callback) {
        Call call = newCall(url, headers, params);
        return enqueue(call, callback);
    }

    @Override
    public IHttpCall getSync(String url, IRequestParams params, IResponseHandler callback) {
        return getSync(url, null, params, callback);
    }

    @Override
    public IHttpCall getSync(String url, List<IHttpHeader> headers, IRequestParams params, IResponseHandler callback) {
        // Runs on the calling thread and blocks until the handler has been given the whole body or
        // a failure.
        return executeSync(newCall(url, headers, params), callback);
    }

    @Override
    public IHttpCall postSync(String url, List<IHttpHeader> headers, IRequestParams params, IResponseHandler callback) {
        // The handler is also passed to newPostCall so that file parts report upload progress to
        // its onProgress.
        return executeSync(newPostCall(url, headers, params, callback), callback);
    }

    private Call newCall(String url, List<IHttpHeader> headers, IRequestParams params) {
        Request.Builder requestBuilder = newRequestBuilder(headers);
        RequestParams2 realParams = asParams(params);

        Request request = realParams.buildGetRequest(url, requestBuilder);
        return client.newCall(request);
    }

    private Callback newCallback(IResponseHandler responseHandler, Call call) {
        return new OkHttpCallback(this, responseHandler, call);
    }

    /**
     * A successful response is read in 4 KB chunks and reported through onStart, onData and
     * finally onBytes. A failed status gets onFailure with the HTTP code and message, and its body
     * is closed.
     */
    void handleResponse(Response response, IResponseHandler callback, Call call) {
        if (response.isSuccessful()) {
            InputStream content = null;
            ByteArrayOutputStream bytes = null;
            try {
                content = response.body().byteStream();
                long totalSize = response.body().contentLength();
                // contentLength is -1 when unknown and may be 0. Either case is reported as 4096
                // so handlers never divide by zero or a negative total.
                totalSize = totalSize <= 0 ? 1024 * 4 : totalSize;
                long done = 0;
                int BUFFER_SIZE = 1024 * 4;
                callback.onStart(totalSize);

                byte buffer[] = new byte[BUFFER_SIZE];
                // Initial onData with 0 bytes done and 0 as the count marks the start before any
                // data arrives.
                callback.onData(done, buffer, 0,
                        totalSize);

                //开始接收数据
                int numRead;
                bytes = new ByteArrayOutputStream();
                while ((numRead = content.read(buffer)) != -1) {
                    done += numRead;
                    // shouldBuffer is checked for every chunk, and only buffered chunks reach
                    // onBytes. When it is false, onData is the only way to see the data.
                    if (callback.shouldBuffer()) {
                        bytes.write(buffer, 0, numRead);
                    }
                    callback.onData(done, buffer, numRead,
                            totalSize);
                    // Checked after each chunk. A canceled call gets onFinish and returns without
                    // onBytes, and the finally block still closes both streams.
                    if (call.isCanceled()) {
                        callback.onFinish();
                        return;
                    }
                }


                if (callback.shouldBuffer()) {
                    callback.onBytes(bytes.toByteArray());
                } else {
                    callback.onBytes(null);
                }
            } catch (IOException e) {
                // A read error partway through gets onFailure with code 0. Chunks already passed
                // to onData are not taken back.
                callback.onFailure(0, e.getLocalizedMessage());
            } finally {
                if (content != null)
                    try {
                        content.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                if (bytes != null) {
                    try {
                        bytes.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            callback.onFailure(response.code(), response.message());
            try {
                response.body().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public IHttpCall post(String url, IRequestParams params, IResponseHandler responseHandler) {
        // Queued like get, so the handler runs on OkHttp's dispatcher thread.
        return enqueue(newPostCall(url, null, params, responseHandler), responseHandler);
    }

    private Call newPostCall(String url, List<IHttpHeader> headers, IRequestParams params, IResponseHandler callback) {
        Request.Builder requestBuilder = newRequestBuilder(headers);
        RequestParams2 realParams = asParams(params);

        Request request = realParams.buildRequest(requestBuilder.url(url), callback);
        return client.newCall(request);
    }

    /**
     * Returns at once, and the OkHttpCallback runs the handler later on an OkHttp thread.
     */
    private IHttpCall enqueue(Call call, IResponseHandler callback) {
        OkHttpCall okCall = new OkHttpCall(call);
        call.enqueue(newCallback(callback, call));
        return okCall;
    }

    /**
     * An IOException from execute, such as a connection failure, is reported as onFailure with
     * code 0, and the wrapper is still returned.
     */
    private IHttpCall executeSync(Call call, IResponseHandler callback) {
        OkHttpCall okCall = new OkHttpCall(call);
        try {
            Response response = call.execute();
            handleResponse(response, callback, call);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFailure(0, e.getLocalizedMessage());
        }
        return okCall;
    }

    /**
     * params must be a RequestParams2 or null, because other implementations fail the cast. Null
     * becomes an empty RequestParams2.
     */
    private RequestParams2 asParams(IRequestParams params) {
        RequestParams2 realParams = null;
        if (params != null) {
            realParams = (RequestParams2) params;
        }
        if (realParams == null) {
            realParams = new RequestParams2();
        }
        return realParams;
    }

    /**
     * User-Agent is set first, so a caller header with the same name and overwrite set replaces
     * it, and one without overwrite adds a second value.
     */
    private Request.Builder newRequestBuilder(List<IHttpHeader> headers) {
        Request.Builder requestBuilder = new Request.Builder();
        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.header("User-Agent", userAgent);
        }

        boolean overrideCache = false;
        if (headers != null) {
            for (IHttpHeader header : headers) {
                if (header.isOverwrite()) {
                    requestBuilder.header(header.getName(), header.getValue());   
                } else {
                    requestBuilder.addHeader(header.getName(), header.getValue());
                }

                // Matched case-insensitively, so "Cache-Control" from the caller also turns off
                // the default below.
                if ("cache-control".equalsIgnoreCase(header.getName())) {
                    overrideCache = true;
                }
            }
        }

        // Without a caller cache-control header, every request bypasses the response cache and
        // goes to the network.
        if (!overrideCache) {
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);    
        }

        return requestBuilder;
    }

    @Override
    public CookieStore getCookieStore() {
        return cookieStore;
    }

    /**
     * Callers should get params from here, since asParams accepts only RequestParams2.
     */
    @Override
    public IRequestParams createParams() {
        return new RequestParams2();
    }

    @Override
    public IRequestParams createParams(Map<String, Object> keysAndValues) {
        return new RequestParams2(keysAndValues);
    }
}
