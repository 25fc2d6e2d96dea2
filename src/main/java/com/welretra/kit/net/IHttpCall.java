package com.welretra.kit.net;

/**
 * A request handed to an IHttpClient.
 */
public interface IHttpCall {
}
