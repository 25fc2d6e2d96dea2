/*
 * Builds a new CategoryUseCase on every get or newInstance call. Each call asks the three
 * providers for a repository, a thread executor and a post-execution thread, passes them to the
 * constructor, then runs the members injector on the new object. The factory keeps only providers,
 * never a built use case, so no instance is shared between calls. The static create method only
 * wraps the constructor.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryUseCaseFactory implements Factory<CategoryUseCase> {
  private final MembersInjector<CategoryUseCase> membersInjector;

  private final Provider<ApiRepository> serviceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CategoryUseCaseFactory(
      MembersInjector<CategoryUseCase> membersInjector,
      Provider<ApiRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts run only when Java assertions are enabled; without them a null provider is
    // stored anyway and fails with NullPointerException on the first newInstance call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CategoryUseCase get() {
    return newInstance();
  }

  public CategoryUseCase newInstance() {
    CategoryUseCase instance =
        new CategoryUseCase(
            serviceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection runs after the constructor returns, so any fields filled by injection are
    // set before the instance reaches the caller.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CategoryUseCase> create(
      MembersInjector<CategoryUseCase> membersInjector,
      Provider<ApiRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CategoryUseCaseFactory(
        membersInjector, serviceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
