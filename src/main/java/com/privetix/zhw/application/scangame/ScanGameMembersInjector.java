package com.privetix.zhw.application.scangame;

import dagger.MembersInjector;

import com.welretra.kit.http.HttpClient;

import javax.inject.Provider;

public final class ScanGameMembersInjector implements MembersInjector<InstallWatcher> {

    private final Provider<HttpClient> httpClientProvider;

    public ScanGameMembersInjector(Provider<HttpClient> httpClientProvider) {
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
    }

    /**
     * Overwrites httpClient from the provider each time it runs.
     */
    @Override
    public void injectMembers(InstallWatcher instance) {
        // A null target fails here at once rather than at first use of httpClient.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.httpClient = this.httpClientProvider.get();
        }
    }

    public static MembersInjector<InstallWatcher> create(Provider<HttpClient> httpClientProvider){
        return new ScanGameMembersInjector(httpClientProvider);
    }
}
