/*
 * Builds PagedUseCase objects for the injection graph. Each newInstance call pulls a
 * GameRepository, a ThreadExecutor and a PostExecutionThread from the providers, constructs the
 * use case with them, and applies the members injector. get forwards to newInstance, and create is
 * a static wrapper around the constructor. Because each call returns a new object, the paging
 * values set on one instance never leak into another.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PagedUseCaseFactory implements Factory<PagedUseCase> {
  private final MembersInjector<PagedUseCase> membersInjector;

  private final Provider<GameRepository> serviceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PagedUseCaseFactory(
      MembersInjector<PagedUseCase> membersInjector,
      Provider<GameRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These assertions guard the providers only when the JVM runs with assertions enabled.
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
  public PagedUseCase get() {
    return newInstance();
  }

  public PagedUseCase newInstance() {
    PagedUseCase instance =
        new PagedUseCase(serviceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Applied after construction so that any field injection completes before the caller receives
    // the object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PagedUseCase> create(
      MembersInjector<PagedUseCase> membersInjector,
      Provider<GameRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PagedUseCaseFactory(membersInjector, serviceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
