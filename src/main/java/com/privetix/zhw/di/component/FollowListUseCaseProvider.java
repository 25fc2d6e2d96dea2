/*
 * Forwards FollowListUseCase requests through Dagger's Factory to AppComponent, turning a null
 * answer into NullPointerException.
 */
package com.privetix.zhw.di.component;

import com.privetix.zhw.domain.usecase.FollowListUseCase;

import dagger.internal.Factory;

class FollowListUseCaseProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  FollowListUseCaseProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideFollowListUseCase();
  }

  /**
   * No caching happens here: each call reaches component.getFollowListUseCase, and
   * DaggerAppComponent backs that with a provider that has no DoubleCheck wrapper.
   */
  public FollowListUseCase provideFollowListUseCase() {
    FollowListUseCase result = component.getFollowListUseCase();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
