package com.privetix.zhw.data.remote;

import com.privetix.zhw.data.api.AppApi;
import com.privetix.zhw.data.api.GameApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSourceMembersInjector implements MembersInjector<GameRepositoryImpl> {
  private final Provider<GameApi> remoteProvider;

  private final Provider<AppApi> cacheProvider;

  /**
   * The asserts only run when enabled. Without them, a null provider fails on the first injection.
   */
  public DataSourceMembersInjector(Provider<GameApi> remoteProvider, Provider<AppApi> cacheProvider) {
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void injectMembers(GameRepositoryImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried on every injection, so they decide any sharing. The AppApi provider
    // fills gameApi and the GameApi provider fills remoteApi.
    instance.remoteApi = remoteProvider.get();
    instance.gameApi = cacheProvider.get();
  }

  public static MembersInjector<GameRepositoryImpl> create(
      Provider<GameApi> remoteProvider, Provider<AppApi> cacheProvider) {
    return new DataSourceMembersInjector(remoteProvider, cacheProvider);
  }
}
