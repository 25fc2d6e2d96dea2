/*
 * Creates TypeQueryUseCase instances. Each newInstance call gets a CoinRepository, a
 * ThreadExecutor and a PostExecutionThread from the providers, constructs the use case, and then
 * runs the members injector. get routes to newInstance, so every caller receives a separate object
 * whose keyword it can set freely. The static create method offers the same construction.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.CoinRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TypeQueryUseCaseFactory implements Factory<TypeQueryUseCase> {
  private final MembersInjector<TypeQueryUseCase> membersInjector;

  private final Provider<CoinRepository> serviceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TypeQueryUseCaseFactory(
      MembersInjector<TypeQueryUseCase> membersInjector,
      Provider<CoinRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks vanish when assertions are disabled, so they do not replace valid wiring.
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
  public TypeQueryUseCase get() {
    return newInstance();
  }

  public TypeQueryUseCase newInstance() {
    TypeQueryUseCase instance =
        new TypeQueryUseCase(serviceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection after construction finishes any field-level dependencies before the object
    // is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TypeQueryUseCase> create(
      MembersInjector<TypeQueryUseCase> membersInjector,
      Provider<CoinRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TypeQueryUseCaseFactory(membersInjector, serviceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
