package com.privetix.zhw.domain.usecase;

import javax.inject.Provider;

import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds QueryUseCase instances for the dependency injector. Each get() takes an ApiRepository, a
 * thread executor and a post-execution thread from the providers, constructs the use case with
 * them, and then runs the members injector. The query is not set here, so every new instance
 * starts with a null query.
 */
public final class QueryUseCase_Factory implements Factory<QueryUseCase> {
    private final MembersInjector<QueryUseCase> membersInjector;
    private final Provider<ApiRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public QueryUseCase_Factory(MembersInjector<QueryUseCase> membersInjector, Provider<ApiRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These asserts only run with assertions enabled. Otherwise a null provider is stored and
        // fails later, in newInstance.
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
    public QueryUseCase get() {
        return newInstance();
    }

    public QueryUseCase newInstance() {
        // The arguments follow constructor order: repository, executor, post-execution thread.
        // Each provider is queried again per instance.
        QueryUseCase instance = new QueryUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Runs on the finished object, after the constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Returns a new factory on every call.
     */
    public static Factory<QueryUseCase> create(MembersInjector<QueryUseCase> membersInjector, Provider<ApiRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new QueryUseCase_Factory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }
}
