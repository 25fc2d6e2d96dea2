/*
 * Supplies the PostExecutionThread binding. provide takes a UiThreadPostExecution from the
 * provider, passes it through DomainModule.providePostExecutionThread and returns it, throwing
 * NullPointerException if the module gives null.
 */
package com.privetix.zhw.di.module;

import com.privetix.zhw.data.executor.UiThreadPostExecution;
import com.privetix.zhw.domain.threading.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreadPoolFactory implements Factory {
    private final DomainModule module;

    private final Provider<UiThreadPostExecution> provider;

    public ThreadPoolFactory(DomainModule module, Provider<UiThreadPostExecution> provider) {
        // Assertions guard the arguments only when they are enabled at runtime; otherwise a null
        // provider surfaces at the first provide call.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public PostExecutionThread provide() {
        PostExecutionThread provided = module.providePostExecutionThread(provider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<PostExecutionThread> create(DomainModule module, Provider<UiThreadPostExecution> provider) {
        return new ThreadPoolFactory(module, provider);
    }
}
