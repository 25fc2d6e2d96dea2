/*
 * Wraps HttpClientModule as a Dagger factory for IHttpClient. Each get call pulls a Context from
 * the injected provider, passes it to provideHttpClient, and throws NullPointerException if the
 * module returns null, since the binding is not declared nullable.
 */
package com.welretra.component.network;

import android.content.Context;

import com.welretra.kit.net.IHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientFactory implements Factory<IHttpClient> {
    private final HttpClientModule module;
    private final Provider<Context> contextProvider;

    public HttpClientFactory(HttpClientModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public IHttpClient get() {
        // The context is fetched on every call rather than at construction, so its provider is
        // resolved only when a client is requested.
        IHttpClient provided = module.provideHttpClient(contextProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IHttpClient> create(HttpClientModule module, Provider<Context> contextProvider) {
        return new HttpClientFactory(module, contextProvider);
    }
}
