package com.privetix.zhw.domain.usecase;

import javax.inject.Provider;

import com.privetix.zhw.domain.repository.CoinRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds NameQueryUseCase instances for the dependency injector. Each get() pulls a
 * CoinRepository, a thread executor and a post-execution thread from the providers, constructs the
 * use case with them in that order, and then runs the members injector. A distinct object comes
 * back from every call, and its name field starts as null.
 */
public final class NameQueryUseCase_Factory implements Factory<NameQueryUseCase> {
    private final MembersInjector<NameQueryUseCase> membersInjector;
    private final Provider<CoinRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public NameQueryUseCase_Factory(MembersInjector<NameQueryUseCase> membersInjector, Provider<CoinRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These asserts only run with assertions enabled. Otherwise a null provider is stored and
        // surfaces as a NullPointerException in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public NameQueryUseCase get() {
        return newInstance();
    }

    public NameQueryUseCase newInstance() {
        // The argument order matches the constructor: repository, then executor, then
        // post-execution thread. The providers are called anew for each instance.
        NameQueryUseCase instance = new NameQueryUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Runs after construction, on the finished instance.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Creates a new factory on every call.
     */
    public static Factory<NameQueryUseCase> create(MembersInjector<NameQueryUseCase> membersInjector, Provider<CoinRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new NameQueryUseCase_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }
}
