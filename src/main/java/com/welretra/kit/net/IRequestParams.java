package com.welretra.kit.net;

/**
 * Parameters of one request, sent as the query of a GET or the body of a POST.
 */
public interface IRequestParams {

    void put(String key, Object value);

    String toQueryString();
}
