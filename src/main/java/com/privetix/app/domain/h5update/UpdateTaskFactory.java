/*
 * Dagger Factory that produces a fresh H5ModuleUpdateUseCase on each get call. The constructor
 * receives whatever the context and repository providers return, and the members injector then
 * fills any remaining injectable members.
 */
package com.privetix.app.domain.h5update;

import android.content.Context;

import com.privetix.app.domain.repository.H5ModuleRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final  class  UpdateTaskFactory implements Factory
{
    private final MembersInjector<H5ModuleUpdateUseCase> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<H5ModuleRepository> repositoryProvider;


    @Override
    public Object get() {
        return createTask();
    }

    public UpdateTaskFactory(MembersInjector<H5ModuleUpdateUseCase> membersInjector, Provider<Context> contextProvider, Provider<H5ModuleRepository> repositoryProvider)
    {
        // Asserts are skipped unless the JVM runs with assertions enabled, so in normal runs a
        // null is not rejected here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public H5ModuleUpdateUseCase createTask()
    {
        // Nothing is cached: two get calls give two separate use cases, each with its own
        // schedulers and subscription.
        H5ModuleUpdateUseCase task =  new H5ModuleUpdateUseCase(contextProvider.get(),repositoryProvider.get());
        membersInjector.injectMembers(task);
        return task;
    }

    public static Factory<H5ModuleUpdateUseCase> create(MembersInjector<H5ModuleUpdateUseCase> membersInjector, Provider<Context> contextProvider, Provider<H5ModuleRepository> repositoryProvider)
    {
        return new UpdateTaskFactory(membersInjector,contextProvider, repositoryProvider);
    }
}
