/*
 * Supplies PostExecutionThread through Dagger's Factory by forwarding to the parent AppComponent's
 * getDomainSource and rejecting null.
 */
package com.privetix.zhw.di.component;

import com.privetix.zhw.domain.threading.PostExecutionThread;

import dagger.internal.Factory;

class PostExecutionThreadProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  PostExecutionThreadProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return providePostExecutionThread();
  }

  public PostExecutionThread providePostExecutionThread() {
    // getDomainSource is the accessor typed PostExecutionThread; in DaggerAppComponent it returns
    // the same DoubleCheck-held instance that every use case there is built with.
    PostExecutionThread result = component.getDomainSource();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
