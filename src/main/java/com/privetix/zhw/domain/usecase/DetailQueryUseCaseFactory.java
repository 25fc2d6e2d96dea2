/*
 * Supplies DetailQueryUseCase objects to the injection graph. Each call to get delegates to
 * newInstance, which takes one value from the repository provider and one from each thread
 * provider. It builds the use case from them and applies the members injector before returning it.
 * Every call constructs a fresh object, so callers can set query values without affecting one
 * another.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailQueryUseCaseFactory implements Factory<DetailQueryUseCase> {
  private final MembersInjector<DetailQueryUseCase> membersInjector;

  private final Provider<ApiRepository> serviceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DetailQueryUseCaseFactory(
      MembersInjector<DetailQueryUseCase> membersInjector,
      Provider<ApiRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The null checks depend on assertions being enabled at run time; when they are off, a null
    // argument surfaces only later as a NullPointerException inside newInstance.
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
  public DetailQueryUseCase get() {
    return newInstance();
  }

  public DetailQueryUseCase newInstance() {
    DetailQueryUseCase instance =
        new DetailQueryUseCase(serviceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection follows construction because injected fields can only be assigned on an object
    // that already exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DetailQueryUseCase> create(
      MembersInjector<DetailQueryUseCase> membersInjector,
      Provider<ApiRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DetailQueryUseCaseFactory(membersInjector, serviceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
