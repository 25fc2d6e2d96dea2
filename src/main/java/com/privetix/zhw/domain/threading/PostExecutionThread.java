package com.privetix.zhw.domain.threading;

import rx.Scheduler;

/**
 * 此类用于将执行结果回调到UI主线程
 * <p>
 * Thread is used by the UI layer to execute a {@link rx.Subscriber}.
 */
public interface PostExecutionThread {
  /**
   * UseCase passes this scheduler to observeOn, so subscriber callbacks run on it.
   */
  Scheduler getScheduler();
}
