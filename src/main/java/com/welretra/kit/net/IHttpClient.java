/*
 * Contract of the kit's HTTP client. Every request method takes a URL, request parameters and a
 * response handler, and returns an IHttpCall for the request. Parameters come from createParams,
 * either empty or built from a map. Header lists are accepted by the getSync overload, the get
 * overload and postSync that take them.
 */
package com.welretra.kit.net;

import java.net.CookieStore;
import java.util.List;
import java.util.Map;

/**
 * HTTP client: asynchronous GET, blocking GET and POST, and the parameters they take.
 */
public interface IHttpClient {

    IHttpCall get(String url, IRequestParams params, IResponseHandler responseHandler);

    /**
     * Like the three-argument get, but with a list of headers sent with the request.
     */
    IHttpCall get(String url, List<IHttpHeader> headers, IRequestParams params, IResponseHandler responseHandler);

    IHttpCall getSync(String url, IRequestParams params, IResponseHandler responseHandler);

    IHttpCall getSync(String url, List<IHttpHeader> headers, IRequestParams params, IResponseHandler responseHandler);

    IHttpCall post(String url, IRequestParams params, IResponseHandler responseHandler);

    IHttpCall postSync(String url, List<IHttpHeader> headers, IRequestParams params, IResponseHandler responseHandler);

    CookieStore getCookieStore();

    IRequestParams createParams();

    /**
     * Builds parameters from the given map of keys and values, instead of an empty set to fill
     * with put.
     */
    IRequestParams createParams(Map<String, Object> keysAndValues);
}
