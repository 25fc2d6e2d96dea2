/*
 * Supplies the GameRepository binding. Each get or provide call takes a GameRepositoryImpl from
 * the provider, passes it through DomainModule.provideCoinRepository and returns the result,
 * throwing NullPointerException if the module returns null. create builds the same factory.
 */
package com.privetix.zhw.di.module;

import com.privetix.zhw.data.remote.GameRepositoryImpl;
import com.privetix.zhw.domain.repository.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinRepositoryFactory implements Factory {
    private final DomainModule module;

    private final Provider<GameRepositoryImpl> provider;

    public CoinRepositoryFactory(DomainModule module, Provider<GameRepositoryImpl> provider) {
        // These asserts check only when Java assertions are enabled; otherwise a null argument
        // fails later, at the first provide call.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public GameRepository provide() {
        GameRepository provided = module.provideCoinRepository(provider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<GameRepository> create(DomainModule module, Provider<GameRepositoryImpl> provider) {
        return new CoinRepositoryFactory(module, provider);
    }
}
