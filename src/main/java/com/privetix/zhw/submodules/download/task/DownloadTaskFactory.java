/*
 * Builds a DownloadTask by calling its protected constructor, which is reachable from this same
 * package, with an executor and a post-execution thread taken from providers. It then runs the
 * members injector on the task. get delegates to newInstance, so each call creates a fresh task.
 */
package com.privetix.zhw.submodules.download.task;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DownloadTaskFactory implements Factory {
  private final MembersInjector<DownloadTask> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DownloadTaskFactory(
      MembersInjector<DownloadTask> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails on the first
    // newInstance call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public DownloadTask newInstance() {
        // Both providers are asked again on every call, before injection.
        DownloadTask instance = new DownloadTask(threadExecutorProvider.get(), postExecutionThreadProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<DownloadTask> create(MembersInjector<DownloadTask> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
      return new DownloadTaskFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
