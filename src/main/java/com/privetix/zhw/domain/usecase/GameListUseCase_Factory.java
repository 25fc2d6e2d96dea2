package com.privetix.zhw.domain.usecase;

import javax.inject.Provider;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds GameListUseCase instances for the dependency injector. Each get() takes a GameRepository,
 * a ThreadExecutor and a PostExecutionThread from the providers, passes them to the constructor in
 * that order, and then runs the members injector on the result. The order is fixed: construct
 * first, inject members second. A fresh object comes back from every call.
 */
public final class GameListUseCase_Factory implements Factory<GameListUseCase> {
    private final MembersInjector<GameListUseCase> membersInjector;
    private final Provider<GameRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GameListUseCase_Factory(MembersInjector<GameListUseCase> membersInjector, Provider<GameRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // The asserts check providers only when assertions are enabled. Otherwise a null is
        // accepted here and causes a NullPointerException at the first get().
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
    public GameListUseCase get() {
        return newInstance();
    }

    public GameListUseCase newInstance() {
        // Calls each provider once per instance, so whether instances share a repository or
        // executor depends on how those providers are scoped.
        GameListUseCase instance = new GameListUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Runs member injection after the constructor, so constructor-set fields are already
        // present when it runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Returns a new factory on every call.
     */
    public static Factory<GameListUseCase> create(MembersInjector<GameListUseCase> membersInjector, Provider<GameRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GameListUseCase_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }
}
