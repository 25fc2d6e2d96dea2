/*
 * Produces UserInfoUseCase objects. The constructor gets only the two threading dependencies from
 * the providers. The members injector then supplies everything else, and
 * UserInfoUseCaseMembersInjector, shown in this package, sets service. Every get builds a new
 * object.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoUseCaseFactory implements Factory<UserInfoUseCase> {
  private final MembersInjector<UserInfoUseCase> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserInfoUseCaseFactory(
      MembersInjector<UserInfoUseCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Active only with assertions enabled; otherwise invalid wiring fails later at first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserInfoUseCase get() {
    return newInstance();
  }

  public UserInfoUseCase newInstance() {
    UserInfoUseCase instance = new UserInfoUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Required here because service is assigned only by injection; leaving this out causes a
    // NullPointerException when the observable is built.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserInfoUseCase> create(
      MembersInjector<UserInfoUseCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserInfoUseCaseFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
