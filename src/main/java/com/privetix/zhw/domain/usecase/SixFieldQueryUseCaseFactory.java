/*
 * Supplies SixFieldQueryUseCase instances. newInstance asks the three providers for an
 * ApiRepository and the two threading objects, builds the use case, and passes it through the
 * members injector before returning it. get delegates to newInstance, so each injection point
 * receives its own object with its own six values. The static create method simply calls the
 * constructor.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SixFieldQueryUseCaseFactory implements Factory<SixFieldQueryUseCase> {
  private final MembersInjector<SixFieldQueryUseCase> membersInjector;

  private final Provider<ApiRepository> serviceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SixFieldQueryUseCaseFactory(
      MembersInjector<SixFieldQueryUseCase> membersInjector,
      Provider<ApiRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Checked only when assertions are enabled; in a normal run a null provider goes unnoticed
    // until its get is called.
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
  public SixFieldQueryUseCase get() {
    return newInstance();
  }

  public SixFieldQueryUseCase newInstance() {
    SixFieldQueryUseCase instance =
        new SixFieldQueryUseCase(serviceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Runs on the finished object, filling any injected fields that the constructor does not
    // cover.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SixFieldQueryUseCase> create(
      MembersInjector<SixFieldQueryUseCase> membersInjector,
      Provider<ApiRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SixFieldQueryUseCaseFactory(membersInjector, serviceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
