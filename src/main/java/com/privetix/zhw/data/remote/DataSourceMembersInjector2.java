/*
 * Sets a CoinRepository's api field from a MoneyApi provider, writing into an instance that
 * already exists, so it runs after construction.
 */
package com.privetix.zhw.data.remote;

import com.privetix.zhw.data.api.MoneyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSourceMembersInjector2
    implements MembersInjector<CoinRepository> {
  private final Provider<MoneyApi> apiProvider;

  public DataSourceMembersInjector2(Provider<MoneyApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(CoinRepository instance) {
    // A null target fails fast with an explicit message rather than a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether repositories share one MoneyApi
    // depends on how that provider is scoped.
    instance.api = apiProvider.get();
  }

  public static MembersInjector<CoinRepository> create(Provider<MoneyApi> apiProvider) {
    return new DataSourceMembersInjector2(apiProvider);
  }
}
