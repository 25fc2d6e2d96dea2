/*
 * Creates HomeUseCase instances through dependency injection. newInstance passes the thread
 * executor and the post-execution thread to the constructor, then runs the members injector. That
 * injector is what supplies the GameRepository the use case reads from. A new object is built on
 * every call.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeUseCaseFactory implements Factory<HomeUseCase> {
  private final MembersInjector<HomeUseCase> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public HomeUseCaseFactory(
      MembersInjector<HomeUseCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks are skipped entirely when assertions are off, so they guard only test and debug
    // runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public HomeUseCase get() {
    return newInstance();
  }

  public HomeUseCase newInstance() {
    HomeUseCase instance =
        new HomeUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Needed because service is not a constructor parameter; this is the step that gives it a
    // value.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeUseCase> create(
      MembersInjector<HomeUseCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new HomeUseCaseFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
