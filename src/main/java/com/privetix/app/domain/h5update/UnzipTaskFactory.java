/*
 * Dagger Factory that builds a new H5ModuleUnpackUseCase on every get. It takes the context and
 * repository from their providers at that moment, then runs the members injector on the finished
 * instance.
 */
package com.privetix.app.domain.h5update;

import android.content.Context;

import com.privetix.app.domain.repository.H5ModuleRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UnzipTaskFactory implements Factory {
    private final MembersInjector<H5ModuleUnpackUseCase> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<H5ModuleRepository> repositoryProvider;

    @Override
    public Object get() {
        return createTask();
    }

    public UnzipTaskFactory(MembersInjector<H5ModuleUnpackUseCase> membersInjector, Provider<Context> contextProvider, Provider<H5ModuleRepository> repositoryProvider) {
        // These null checks run only when assertions are enabled; otherwise a null argument
        // surfaces later inside createTask.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public H5ModuleUnpackUseCase createTask() {
        H5ModuleUnpackUseCase task = new H5ModuleUnpackUseCase(contextProvider.get(), repositoryProvider.get());
        // Injection runs after construction, so injected members are set only after the
        // constructor has stored the context and repository.
        membersInjector.injectMembers(task);
        return task;
    }

    public static Factory<H5ModuleUnpackUseCase> create(MembersInjector<H5ModuleUnpackUseCase> membersInjector, Provider<Context> contextProvider, Provider<H5ModuleRepository> repositoryProvider) {
        return new UnzipTaskFactory(membersInjector, contextProvider, repositoryProvider);
    }
}
