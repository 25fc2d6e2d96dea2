/*
 * Supplies the AppApi binding by routing an AppApiImpl from the provider through
 * DomainModule.provideRemoteDataSource. A null from the module becomes a NullPointerException with
 * a fixed message.
 */
package com.privetix.zhw.di.module;

import com.privetix.zhw.data.api.AppApi;
import com.privetix.zhw.data.api.impl.AppApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Factory {
    private final DomainModule module;

    private final Provider<AppApiImpl> provider;

    public RemoteDataSourceFactory(DomainModule module, Provider<AppApiImpl> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public AppApi provide() {
        AppApi provided = module.provideRemoteDataSource(provider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * create returns the factory typed as Factory<AppApi>, while the class itself implements the
     * raw Factory, so its get returns Object.
     */
    public static Factory<AppApi> create(DomainModule module, Provider<AppApiImpl> provider) {
        return new RemoteDataSourceFactory(module, provider);
    }
}
