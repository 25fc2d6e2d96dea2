/*
 * Two types share the simple name CoinRepository here. The imported domain interface is what
 * provide returns, and the fully qualified data-layer class is what the provider yields, so the
 * module method bridges one to the other. Each provide call asks the provider again, and a null
 * from the module is turned into a NullPointerException.
 */
package com.privetix.zhw.di.module;

import com.privetix.zhw.domain.repository.CoinRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CoinRepository by passing com.privetix.zhw.data.remote.CoinRepository through DomainModule.provideCoinUseCase.
 */
public final class CoinUseCaseFactory implements Factory {
    private final DomainModule module;

    private final Provider<com.privetix.zhw.data.remote.CoinRepository> provider;

    public CoinUseCaseFactory(DomainModule module,
                              Provider<com.privetix.zhw.data.remote.CoinRepository> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public CoinRepository provide() {
        CoinRepository provided = module.provideCoinUseCase(provider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CoinRepository> create(DomainModule module,
                                                 Provider<com.privetix.zhw.data.remote.CoinRepository> provider) {
        return new CoinUseCaseFactory(module, provider);
    }
}
