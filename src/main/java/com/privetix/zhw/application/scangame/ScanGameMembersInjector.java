/*
 * Fills the httpClient field of an InstallWatcher from the IHttpClient provider, pulling a value
 * on every injectMembers call. A null target throws NullPointerException before the provider is
 * touched, and the constructor's non-null assert runs only when assertions are enabled.
 */
package com.privetix.zhw.application.scangame;

import dagger.MembersInjector;

import com.welretra.kit.net.IHttpClient;

import javax.inject.Provider;

public final class ScanGameMembersInjector implements MembersInjector<InstallWatcher> {

    private final Provider<IHttpClient> httpClientProvider;

    public ScanGameMembersInjector(Provider<IHttpClient> httpClientProvider) {
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public void injectMembers(InstallWatcher instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.httpClient = this.httpClientProvider.get();
        }
    }

    public static MembersInjector<InstallWatcher> create(Provider<IHttpClient> httpClientProvider){
        return new ScanGameMembersInjector(httpClientProvider);
    }
}
