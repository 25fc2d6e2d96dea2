package com.privetix.zhw.domain.usecase;

import javax.inject.Provider;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds NameAndCountUseCase instances for the dependency injector. Each get() constructs the use
 * case with an executor and a post-execution thread from the providers. It then runs the members
 * injector, which supplies the repository field. Until that second step finishes, the repository
 * is null.
 */
public final class NameAndCountUseCase_Factory implements Factory<NameAndCountUseCase> {
    private final MembersInjector<NameAndCountUseCase> membersInjector;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public NameAndCountUseCase_Factory(MembersInjector<NameAndCountUseCase> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These asserts only run with assertions enabled. Otherwise a null provider is accepted
        // and fails later, in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public NameAndCountUseCase get() {
        return newInstance();
    }

    public NameAndCountUseCase newInstance() {
        // The constructor receives only the threading pieces. The repository is not a constructor
        // argument here.
        NameAndCountUseCase instance = new NameAndCountUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Required before the instance is usable, because this is where the repository is set.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Returns a new factory on every call.
     */
    public static Factory<NameAndCountUseCase> create(MembersInjector<NameAndCountUseCase> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new NameAndCountUseCase_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
    }
}
