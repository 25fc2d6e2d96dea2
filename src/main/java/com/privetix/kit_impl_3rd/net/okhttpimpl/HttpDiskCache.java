package com.privetix.kit_impl_3rd.net.okhttpimpl;

import com.squareup.okhttp.Cache;
import com.welretra.kit.net.IHttpCache;

import java.io.File;

/**
 * OkHttp's disk cache in a folder, up to maxSize bytes.
 */
public class HttpDiskCache implements IHttpCache {
    private final Cache cache;

    public HttpDiskCache(File directory, long maxSize) {
        cache = new Cache(directory, maxSize);
    }

    Cache getCache() {
        return cache;
    }
}
