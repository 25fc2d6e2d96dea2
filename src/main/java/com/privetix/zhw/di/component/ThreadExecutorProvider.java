/*
 * Dagger Factory that returns ThreadExecutor by calling AppComponent.getDomainRepository on each
 * get and throwing NullPointerException on null.
 */
package com.privetix.zhw.di.component;

import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.internal.Factory;

class ThreadExecutorProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  ThreadExecutorProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideThreadExecutor();
  }

  public ThreadExecutor provideThreadExecutor() {
    // getDomainRepository is the accessor typed ThreadExecutor; DaggerAppComponent serves it from
    // a DoubleCheck provider shared with all its use-case factories.
    ThreadExecutor result = component.getDomainRepository();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
