package com.privetix.zhw.domain.usecase;

import javax.inject.Provider;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds ByNameUseCase instances for the dependency injector. Each get() takes an executor and a
 * post-execution thread from the providers and calls the protected constructor, which this class
 * can reach because it shares the package. It then runs the members injector to fill the
 * repository field. Construction always comes before injection, so an instance is only complete
 * once newInstance returns.
 */
public final class ByNameUseCase_Factory implements Factory<ByNameUseCase> {
    private final MembersInjector<ByNameUseCase> membersInjector;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public ByNameUseCase_Factory(MembersInjector<ByNameUseCase> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public ByNameUseCase get() {
        return newInstance();
    }

    public ByNameUseCase newInstance() {
        // The providers are queried on every call, so their bindings decide whether instances
        // share one executor.
        ByNameUseCase instance = new ByNameUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Must follow construction, because repository stays null until this call sets it.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Returns a new factory on every call.
     */
    public static Factory<ByNameUseCase> create(MembersInjector<ByNameUseCase> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ByNameUseCase_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
    }
}
