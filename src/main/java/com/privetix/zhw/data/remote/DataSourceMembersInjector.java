/*
 * Sets the gameApi and appApi fields of a GameRepositoryImpl from two providers. DataSourceFactory
 * calls it right after construction, so those fields stay unset until then.
 */
package com.privetix.zhw.data.remote;

import com.privetix.zhw.data.api.AppApi;
import com.privetix.zhw.data.api.GameApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSourceMembersInjector implements MembersInjector<GameRepositoryImpl> {
  private final Provider<GameApi> gameApiProvider;

  private final Provider<AppApi> appApiProvider;

  public DataSourceMembersInjector(Provider<GameApi> gameApiProvider, Provider<AppApi> appApiProvider) {
    // Like the other asserts here, this check runs only with assertions enabled.
    assert gameApiProvider != null;
    this.gameApiProvider = gameApiProvider;
    assert appApiProvider != null;
    this.appApiProvider = appApiProvider;
  }

  @Override
  public void injectMembers(GameRepositoryImpl instance) {
    // A null target fails here, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried on every injection, so they decide any sharing.
    instance.gameApi = gameApiProvider.get();
    instance.appApi = appApiProvider.get();
  }

  public static MembersInjector<GameRepositoryImpl> create(
      Provider<GameApi> gameApiProvider, Provider<AppApi> appApiProvider) {
    return new DataSourceMembersInjector(gameApiProvider, appApiProvider);
  }
}
