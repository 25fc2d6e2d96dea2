/*
 * Builds a FetchTask from a repository, an executor and a post-execution thread, each taken from
 * its provider, then runs the members injector so any injected fields are filled. get delegates to
 * newInstance, so every call creates a fresh task with freshly requested dependencies.
 */
package com.privetix.zhw.submodules.download.task;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FetchTaskFactory implements Factory {
  private final MembersInjector<FetchTask> membersInjector;
  private final Provider<GameRepository> serviceProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FetchTaskFactory(MembersInjector<FetchTask> membersInjector,
      Provider<GameRepository> serviceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks run only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException in newInstance.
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
  public Object get() {
    return newInstance();
  }

  public FetchTask newInstance() {
        // Constructor arguments are requested in parameter order: repository, executor, then
        // post-execution thread.
        FetchTask instance = new FetchTask(serviceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
  }

  /**
   * Static entry point that only wraps the public constructor.
   */
  public static Factory<FetchTask> create(MembersInjector<FetchTask> membersInjector, Provider<GameRepository> serviceProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
      return new FetchTaskFactory(membersInjector, serviceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
