/*
 * Supplies the OrderApi binding. provide fetches an OrderApiImpl from the provider, hands it to
 * DomainModule.provideDataRepository and returns it, failing with NullPointerException on a null
 * result. create is a static shortcut for the constructor.
 */
package com.privetix.zhw.di.module;

import com.privetix.zhw.data.api.OrderApi;
import com.privetix.zhw.data.api.impl.OrderApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Factory {
    private final DomainModule module;

    private final Provider<OrderApiImpl> provider;

    public DataRepositoryFactory(DomainModule module, Provider<OrderApiImpl> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The provider is asked on every call; whether that yields a fresh or a shared instance
     * depends on the provider passed in.
     */
    public OrderApi provide() {
        OrderApi provided = module.provideDataRepository(provider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<OrderApi> create(DomainModule module, Provider<OrderApiImpl> provider) {
        return new DataRepositoryFactory(module, provider);
    }
}
