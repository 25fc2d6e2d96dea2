/*
 * Supplies the GameApi binding. provide gets a BaseApi from the provider, passes it through
 * DomainModule.provideRepository and returns it, throwing NullPointerException on null.
 */
package com.privetix.zhw.di.module;

import com.privetix.zhw.data.api.GameApi;
import com.privetix.zhw.data.api.impl.BaseApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
    private final DomainModule module;

    private final Provider<BaseApi> provider;

    public RepositoryFactory(DomainModule module, Provider<BaseApi> provider) {
        // Null arguments are caught here only when assertions are enabled; otherwise the first
        // provide call fails instead.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public GameApi provide() {
        GameApi provided = module.provideRepository(provider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<GameApi> create(DomainModule module, Provider<BaseApi> provider) {
        return new RepositoryFactory(module, provider);
    }
}
