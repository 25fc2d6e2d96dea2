/*
 * Provides the domain GameRepository to a Dagger graph by delegating each get to
 * AppComponent.getGameRepository and refusing null.
 */
package com.privetix.zhw.di.component;

import com.privetix.zhw.domain.repository.GameRepository;

import dagger.internal.Factory;

class GameRepositoryProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  GameRepositoryProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    // Only appComponent is taken from the builder state; it must be set before this constructor
    // runs, or the first get fails.
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideGameRepository();
  }

  public GameRepository provideGameRepository() {
    GameRepository result = component.getGameRepository();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
