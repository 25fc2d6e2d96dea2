package com.privetix.zhw.domain.usecase;

import javax.inject.Inject;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import rx.Observable;

/**
 * 传递多个参数的{@link UseCase}
 */
public class TripleArgUseCase extends UseCase {

  /**
   * Field-injected after construction, so it stays null until injection runs. The observable
   * cannot be built before that.
   */
  @Inject
  GameRepository repository;

  /**
   * Asks GameRepository for a mission list, using two strings and a count. All three values are
   * set through chained setters before execute.
   */
  @Inject
  protected TripleArgUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
  }

  /**
   * Both strings are null until their setters are called. They are passed to the repository in
   * first-then-second order.
   */
  private String first;
  private String second;
  /**
   * An int that defaults to 0 and is passed unchanged if setCount is skipped.
   */
  private int count;

  @Override
  protected Observable buildUseCaseObservable() {
    return repository.getMissionList(first, second, count);
  }

  /**
   * Each setter returns this, so the three can be chained in any order.
   */
  public TripleArgUseCase setFirst(String first) {
    this.first = first;
    return this;
  }

  public TripleArgUseCase setSecond(String second) {
    this.second = second;
    return this;
  }

  public TripleArgUseCase setCount(int count) {
    this.count = count;
    return this;
  }
}
