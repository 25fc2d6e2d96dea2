/*
 * Dagger Factory that fetches ApiRepository from the parent AppComponent on each get and throws
 * NullPointerException if the component returns null.
 */
package com.privetix.zhw.di.component;

import com.privetix.zhw.domain.repository.ApiRepository;

import dagger.internal.Factory;

class ApiRepositoryProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  ApiRepositoryProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    // Copied once from the builder, so appComponent must be set before construction; if it is
    // null, the failure appears only at the first get.
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideApiRepository();
  }

  public ApiRepository provideApiRepository() {
    ApiRepository result = component.getApiRepository();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
