/*
 * Supplies VideoListUseCase instances. newInstance builds the use case from the two threading
 * providers alone and then passes it to the members injector. That injector is the step that gives
 * it a repository, and VideoListUseCaseMembersInjector assigns that field. get delegates to
 * newInstance, so each request gets a new object.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoListUseCaseFactory implements Factory<VideoListUseCase> {
  private final MembersInjector<VideoListUseCase> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public VideoListUseCaseFactory(
      MembersInjector<VideoListUseCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The assertions protect only runs with assertions turned on; otherwise null providers surface
    // when newInstance uses them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public VideoListUseCase get() {
    return newInstance();
  }

  public VideoListUseCase newInstance() {
    VideoListUseCase instance =
        new VideoListUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Without this step repository stays null and buildUseCaseObservable throws when it calls
    // fetchMerchandise.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoListUseCase> create(
      MembersInjector<VideoListUseCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new VideoListUseCaseFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
