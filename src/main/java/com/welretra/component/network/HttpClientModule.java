/*
 * Builds the HTTP client as an OkHttp-based request client. It sets a cookie store built from the
 * application context, the user agent given at construction, and a disk cache in the app cache
 * directory. The module must be constructed with the user agent before the component is built. The
 * client is scoped as a singleton.
 */
package com.welretra.component.network;

import android.content.Context;

import com.privetix.kit_impl_3rd.net.okhttpimpl.HttpDiskCache;
import com.privetix.kit_impl_3rd.net.okhttpimpl.OkHttpRequestClient;
import com.privetix.kit_impl_3rd.net.okhttpimpl.PersistentCookieStore2;
import com.welretra.ioc.QualifierApplicationContext;
import com.welretra.kit.net.IHttpClient;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@Module
public class HttpClientModule {

    private String userAgent;

    public HttpClientModule(String userAgent) {
        this.userAgent = userAgent;
    }

    @Provides
    @Singleton
    IHttpClient provideHttpClient(@QualifierApplicationContext Context context) {
        OkHttpRequestClient httpClient = new OkHttpRequestClient();
        PersistentCookieStore2 cookieStore = new PersistentCookieStore2(context);
        httpClient.setCookieStore(cookieStore);
        httpClient.setUserAgent(userAgent);
        File cacheDirectory = context.getCacheDir();
        // 10 MiB: 10 × 1024 × 1024 = 10,485,760 bytes; the L suffix keeps the product in long
        // arithmetic.
        long cacheSize = 10L * 1024 * 1024;
        HttpDiskCache cache = new HttpDiskCache(cacheDirectory, cacheSize);
        httpClient.setCache(cache);

        return httpClient;
    }
}
