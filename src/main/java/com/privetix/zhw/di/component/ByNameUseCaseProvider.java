/*
 * Provides ByNameUseCase by asking the parent AppComponent on every get; a null answer raises
 * NullPointerException rather than being returned.
 */
package com.privetix.zhw.di.component;

import com.privetix.zhw.domain.usecase.ByNameUseCase;

import dagger.internal.Factory;

class ByNameUseCaseProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  ByNameUseCaseProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideByNameUseCase();
  }

  /**
   * Caching is left to the component; DaggerAppComponent's byNameUseCaseProvider has no
   * DoubleCheck wrapper.
   */
  public ByNameUseCase provideByNameUseCase() {
    ByNameUseCase result = component.getByNameUseCase();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
