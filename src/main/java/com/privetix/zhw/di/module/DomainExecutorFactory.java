/*
 * Supplies the ThreadExecutor binding from a JobExecutor provider through
 * DomainModule.provideDomainExecutor, which returns the same object typed as the interface.
 * provide rejects a null result with NullPointerException.
 */
package com.privetix.zhw.di.module;

import com.privetix.zhw.data.executor.JobExecutor;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainExecutorFactory implements Factory {
    private final DomainModule module;

    private final Provider<JobExecutor> provider;

    public DomainExecutorFactory(DomainModule module, Provider<JobExecutor> provider) {
        // Both arguments are required. With assertions disabled these checks are skipped, and a
        // null shows up as a NullPointerException on the first provide call.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ThreadExecutor provide() {
        ThreadExecutor provided = module.provideDomainExecutor(provider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ThreadExecutor> create(DomainModule module, Provider<JobExecutor> provider) {
        return new DomainExecutorFactory(module, provider);
    }
}
