/*
 * Adapts AppComponent.application() to a Dagger Factory; get asks the component again on each call
 * and never hands back null.
 */
package com.privetix.zhw.di.component;

import android.app.Application;

import dagger.internal.Factory;

class ApplicationProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  ApplicationProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    // Only the builder's appComponent is read; later changes to that builder field do not reach
    // this provider.
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideApplication();
  }

  public Application provideApplication() {
    Application result = component.application();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
