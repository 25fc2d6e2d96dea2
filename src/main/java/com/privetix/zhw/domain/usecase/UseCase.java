/*
 * Base class for asynchronous use cases. A subclass supplies an Observable. execute() subscribes
 * to it on a thread from the ThreadExecutor and delivers callbacks on the PostExecutionThread
 * scheduler, and unsubscribe() cancels the most recent run. Callers set parameters and an optional
 * subscriber, then call execute. If no subscriber was set, a DefaultSubscriber is used instead.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * 异步执行操作的抽象类。
 *
 * 每个UseCase都从{@link #buildUseCaseObservable()}返回{@link Observable}
 * Observable在{@link ThreadExecutor}的线程中执行，然后{@link rx.Subscriber} 返回给UI主线程
 *
 */
public abstract class UseCase {

  private final ThreadExecutor threadExecutor;// 工作线程
  private final PostExecutionThread postExecutionThread;// 回调UI主线程

  /**
   * Non-null from the start, so calling unsubscribe before any execute still has a subscription to
   * check.
   */
  private Subscription subscription = Subscriptions.empty();
  /**
   * Stays set after execute, so later runs reuse the same subscriber object.
   */
  private Subscriber subscriber;

  protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
  }

  private void executeUseCase(Subscriber UseCaseSubscriber) {
    // subscribeOn moves the subscription work to a pool thread, and observeOn moves the callbacks
    // to the UI scheduler. Each call replaces this field, so unsubscribe reaches only the latest
    // run.
    subscription = this.buildUseCaseObservable()
        .subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(postExecutionThread.getScheduler())
        .subscribe(UseCaseSubscriber);
  }

  /**
   * 用于子类返回 {@link rx.Observable} 每个UseCase子类都应该实现这个方法
   */
  protected abstract Observable buildUseCaseObservable();

  /**
   * 注册一个对UseCase事件的监听，其回调在UI主线程中执行
   *
   * @param subscriber 订阅的监听对象
   */
  public UseCase setSubscriber(Subscriber subscriber){
    this.subscriber = subscriber;
    return this;
  }

    /**
     * 执行当前 UseCase
     */
    public void execute() {
      if (subscriber == null) {
        // Stored in the field, so this default is kept for later execute calls too.
        subscriber = new DefaultSubscriber<>();
      }
        this.executeUseCase(subscriber);
    }

  /**
   * 取消订阅 UseCase，释放相关资源
   */
  public void unsubscribe() {
    this.unsubscribeIfNeeded();
  }

  private void unsubscribeIfNeeded() {
    // Skips the call when the run has already finished or been cancelled.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }
}
