package com.privetix.zhw.domain.usecase;

import javax.inject.Provider;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds NoArgUseCase instances for the dependency injector. Each get() constructs the use case
 * from an executor and a post-execution thread supplied by the providers. It then runs the members
 * injector, which sets the CoinRepository field. The instance is only complete after both steps.
 */
public final class NoArgUseCase_Factory implements Factory<NoArgUseCase> {
    private final MembersInjector<NoArgUseCase> membersInjector;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public NoArgUseCase_Factory(MembersInjector<NoArgUseCase> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These asserts only run with assertions enabled. Otherwise a null provider passes and
        // fails later, at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public NoArgUseCase get() {
        return newInstance();
    }

    public NoArgUseCase newInstance() {
        // The constructor takes only the threading pieces. The repository comes later.
        NoArgUseCase instance = new NoArgUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Needed before execute, because buildUseCaseObservable reads the repository this call
        // sets.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Returns a new factory on every call.
     */
    public static Factory<NoArgUseCase> create(MembersInjector<NoArgUseCase> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new NoArgUseCase_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
    }
}
