/*
 * Supplies TripleArgUseCase instances whose constructor takes only the thread executor and the
 * post-execution thread. Anything else the object needs is left to membersInjector, which runs
 * right after construction; FeedUseCaseMembersInjector is one injector of this type and assigns
 * the repository field. Each get call builds a new object.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedUseCaseFactory implements Factory<TripleArgUseCase> {
  private final MembersInjector<TripleArgUseCase> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FeedUseCaseFactory(
      MembersInjector<TripleArgUseCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts take effect only with assertions enabled; otherwise a null provider is caught
    // only when newInstance uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public TripleArgUseCase get() {
    return newInstance();
  }

  public TripleArgUseCase newInstance() {
    TripleArgUseCase instance =
        new TripleArgUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Skipping this step would hand out an object whose injected fields, such as the repository,
    // are still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TripleArgUseCase> create(
      MembersInjector<TripleArgUseCase> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FeedUseCaseFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
