/*
 * Dagger Factory that yields GameApi by calling the parent component's getDataSource on each get,
 * with a null check.
 */
package com.privetix.zhw.di.component;

import com.privetix.zhw.data.api.GameApi;

import dagger.internal.Factory;

class GameApiProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  GameApiProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideGameApi();
  }

  public GameApi provideGameApi() {
    // getDataSource is the AppComponent accessor typed GameApi; DaggerAppComponent serves it from
    // a DoubleCheck-wrapped provider, so one instance is shared there.
    GameApi result = component.getDataSource();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
