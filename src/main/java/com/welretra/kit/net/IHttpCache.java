package com.welretra.kit.net;

/**
 * A response cache an IHttpClient may use.
 */
public interface IHttpCache {
}
