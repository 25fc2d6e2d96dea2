/*
 * Produces FollowListUseCase objects. The constructor receives only the two threading
 * dependencies, and the members injector applied right afterwards is the step that fills the
 * repository field. FollowListUseCaseMembersInjector, shown in this package, assigns source. get
 * and newInstance both build a new object on each call.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FollowListUseCaseFactory implements Factory<FollowListUseCase> {
  private final MembersInjector<FollowListUseCase> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FollowListUseCaseFactory(
      MembersInjector<FollowListUseCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only meaningful with assertions switched on; otherwise null providers are kept and fail at
    // first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FollowListUseCase get() {
    return newInstance();
  }

  public FollowListUseCase newInstance() {
    FollowListUseCase instance =
        new FollowListUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Without this call, source stays null and buildUseCaseObservable throws when it dereferences
    // it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FollowListUseCase> create(
      MembersInjector<FollowListUseCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FollowListUseCaseFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
