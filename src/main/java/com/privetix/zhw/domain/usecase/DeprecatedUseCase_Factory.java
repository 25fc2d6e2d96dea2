package com.privetix.zhw.domain.usecase;

import javax.inject.Provider;

import com.privetix.zhw.domain.repository.CoinRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds DeprecatedUseCase instances for the dependency injector. Each get() pulls a repository, a
 * thread executor and a post-execution thread from the three providers and passes all three to the
 * protected constructor. It then hands the instance to the members injector. Since the repository
 * already comes in through the constructor, the injection step only reaches members declared
 * elsewhere in the class hierarchy.
 */
public final class DeprecatedUseCase_Factory implements Factory<DeprecatedUseCase> {
    private final MembersInjector<DeprecatedUseCase> membersInjector;
    private final Provider<CoinRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public DeprecatedUseCase_Factory(MembersInjector<DeprecatedUseCase> membersInjector, Provider<CoinRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These asserts only run with assertions enabled. Without them a null provider is stored
        // here and fails later, inside newInstance.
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
    public DeprecatedUseCase get() {
        return newInstance();
    }

    public DeprecatedUseCase newInstance() {
        // The argument order must match the constructor: repository, then executor, then
        // post-execution thread. Each provider is queried again on every call.
        DeprecatedUseCase instance = new DeprecatedUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Runs after construction, so any injected members overwrite nothing the constructor
        // needs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Returns a new factory on every call, with no caching.
     */
    public static Factory<DeprecatedUseCase> create(MembersInjector<DeprecatedUseCase> membersInjector, Provider<CoinRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DeprecatedUseCase_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }
}
