package com.privetix.zhw.domain.usecase;

import javax.inject.Provider;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds IntQueryUseCase instances for the dependency injector. Each get() draws a repository, a
 * thread executor and a post-execution thread from the providers, constructs the use case with
 * them, and then runs the members injector. The limit is not set here, so a new instance starts at
 * 0 until setLimit is called.
 */
public final class IntQueryUseCase_Factory implements Factory<IntQueryUseCase> {
    private final MembersInjector<IntQueryUseCase> membersInjector;
    private final Provider<GameRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public IntQueryUseCase_Factory(MembersInjector<IntQueryUseCase> membersInjector, Provider<GameRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These asserts only run with assertions enabled. Without them a null provider is stored
        // and fails later, at get().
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
    public IntQueryUseCase get() {
        return newInstance();
    }

    public IntQueryUseCase newInstance() {
        // The arguments are passed in constructor order: repository, executor, post-execution
        // thread. Each provider is asked again on every call.
        IntQueryUseCase instance = new IntQueryUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Must follow construction, because it acts on the finished object.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Builds a new factory on every call.
     */
    public static Factory<IntQueryUseCase> create(MembersInjector<IntQueryUseCase> membersInjector, Provider<GameRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new IntQueryUseCase_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }
}
