/*
 * Supplies the ScanGameListener binding from an InstallWatcher provider through
 * DomainModule.provideScanGameListener. get and provide do the same work, with get returning
 * Object for the raw Factory interface. A null module result is turned into a
 * NullPointerException.
 */
package com.privetix.zhw.di.module;

import com.privetix.zhw.application.scangame.InstallWatcher;
import com.privetix.zhw.application.scangame.ScanGameListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanGameListenerFactory implements Factory {
    private final DomainModule module;

    private final Provider<InstallWatcher> provider;

    public ScanGameListenerFactory(DomainModule module, Provider<InstallWatcher> provider) {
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
     * Each call fetches from the provider anew, and this factory keeps no instance.
     */
    public ScanGameListener provide() {
        ScanGameListener provided = module.provideScanGameListener(provider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ScanGameListener> create(DomainModule module, Provider<InstallWatcher> provider) {
        return new ScanGameListenerFactory(module, provider);
    }
}
