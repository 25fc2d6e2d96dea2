/*
 * Creates DetailUpdateUseCase instances for dependency injection. newInstance draws the
 * ApiRepository, ThreadExecutor and PostExecutionThread from their providers, constructs the use
 * case, and then lets the members injector finish it. get simply delegates to newInstance, so
 * every request produces a separate object. The static create method is another route to the
 * constructor.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailUpdateUseCaseFactory implements Factory<DetailUpdateUseCase> {
  private final MembersInjector<DetailUpdateUseCase> membersInjector;

  private final Provider<ApiRepository> serviceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DetailUpdateUseCaseFactory(
      MembersInjector<DetailUpdateUseCase> membersInjector,
      Provider<ApiRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // With assertions disabled these lines do nothing, and a missing provider is noticed only when
    // newInstance calls get on it and a NullPointerException is thrown.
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
  public DetailUpdateUseCase get() {
    return newInstance();
  }

  public DetailUpdateUseCase newInstance() {
    DetailUpdateUseCase instance =
        new DetailUpdateUseCase(serviceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // The members injector must see the fully constructed object, which is why this comes after
    // new and before the return.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DetailUpdateUseCase> create(
      MembersInjector<DetailUpdateUseCase> membersInjector,
      Provider<ApiRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DetailUpdateUseCaseFactory(membersInjector, serviceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
