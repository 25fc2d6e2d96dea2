/*
 * Supplies a Context through Dagger's Factory interface by forwarding each get to the parent
 * AppComponent and rejecting a null result.
 */
package com.privetix.zhw.di.component;

import android.content.Context;

import dagger.internal.Factory;

class ContextProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  ContextProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideContext();
  }

  public Context provideContext() {
    // Uses packageContext(), not applicationContext(); swapping the call would change which of the
    // parent's Context providers backs this factory.
    Context result = component.packageContext();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
