/*
 * Dagger Factory that asks AppComponent for NameAndCountUseCase each time get is called and throws
 * NullPointerException when it receives null.
 */
package com.privetix.zhw.di.component;

import com.privetix.zhw.domain.usecase.NameAndCountUseCase;

import dagger.internal.Factory;

class NameAndCountUseCaseProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  NameAndCountUseCaseProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideNameAndCountUseCase();
  }

  public NameAndCountUseCase provideNameAndCountUseCase() {
    // Reuse is decided by the component; in DaggerAppComponent nameAndCountUseCaseProvider is not
    // wrapped in DoubleCheck, and this class adds no sharing.
    NameAndCountUseCase result = component.getNameAndCountUseCase();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
