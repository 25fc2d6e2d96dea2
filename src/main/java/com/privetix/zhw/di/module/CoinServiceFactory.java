/*
 * Supplies the ApiRepository binding by taking a MerchandiseRepository from the provider on every
 * provide call and passing it through DomainModule.provideCoinService. A null result becomes a
 * NullPointerException rather than a null dependency.
 */
package com.privetix.zhw.di.module;

import com.privetix.zhw.data.remote.MerchandiseRepository;
import com.privetix.zhw.domain.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinServiceFactory implements Factory {
    private final DomainModule module;

    private final Provider<MerchandiseRepository> provider;

    public CoinServiceFactory(DomainModule module, Provider<MerchandiseRepository> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ApiRepository provide() {
        ApiRepository provided = module.provideCoinService(provider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ApiRepository> create(DomainModule module, Provider<MerchandiseRepository> provider) {
        return new CoinServiceFactory(module, provider);
    }
}
