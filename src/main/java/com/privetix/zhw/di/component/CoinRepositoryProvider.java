/*
 * Dagger Factory that returns the domain CoinRepository from AppComponent.getCoinRepository,
 * checking it for null on every call to get.
 */
package com.privetix.zhw.di.component;

import com.privetix.zhw.domain.repository.CoinRepository;

import dagger.internal.Factory;

class CoinRepositoryProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  CoinRepositoryProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideCoinRepository();
  }

  /**
   * Whether repeated calls share one instance is up to the component; DaggerAppComponent memoizes
   * coinRepositoryProvider with DoubleCheck.
   */
  public CoinRepository provideCoinRepository() {
    CoinRepository result = component.getCoinRepository();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
