/*
 * Provides TripleArgUseCase through Dagger's Factory by delegating every get to the parent
 * AppComponent and disallowing a null result.
 */
package com.privetix.zhw.di.component;

import com.privetix.zhw.domain.usecase.TripleArgUseCase;

import dagger.internal.Factory;

class TripleArgUseCaseProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  TripleArgUseCaseProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideTripleArgUseCase();
  }

  public TripleArgUseCase provideTripleArgUseCase() {
    // DaggerAppComponent backs getTripleArgUseCase with an unwrapped FeedUseCaseFactory provider,
    // so neither this class nor that component caches the instance.
    TripleArgUseCase result = component.getTripleArgUseCase();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
