/*
 * Supplies the MoneyApi binding. provide takes a MoneyApiImpl from the provider, returns it
 * through DomainModule.provideMoneyApi, and throws NullPointerException if that yields null.
 */
package com.privetix.zhw.di.module;

import com.privetix.zhw.data.api.MoneyApi;
import com.privetix.zhw.data.api.impl.MoneyApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Factory {
    private final DomainModule module;

    private final Provider<MoneyApiImpl> provider;

    public LocalDataSourceFactory(DomainModule module, Provider<MoneyApiImpl> provider) {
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
     * Each call asks the provider again. This class caches nothing itself, so any sharing comes
     * from the provider it was given.
     */
    public MoneyApi provide() {
        MoneyApi provided = module.provideMoneyApi(provider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<MoneyApi> create(DomainModule module, Provider<MoneyApiImpl> provider) {
        return new LocalDataSourceFactory(module, provider);
    }
}
