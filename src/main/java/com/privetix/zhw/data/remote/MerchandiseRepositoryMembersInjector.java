/*
 * Fills the api field of a MerchandiseRepository from an OrderApi provider. The provider is asked
 * on every call, so it alone decides whether repositories share one OrderApi.
 */
package com.privetix.zhw.data.remote;

import com.privetix.zhw.data.api.OrderApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchandiseRepositoryMembersInjector
    implements MembersInjector<MerchandiseRepository> {
  private final Provider<OrderApi> apiProvider;

  public MerchandiseRepositoryMembersInjector(Provider<OrderApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(MerchandiseRepository instance) {
    // Rejects a null target before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  public static MembersInjector<MerchandiseRepository> create(Provider<OrderApi> apiProvider) {
    return new MerchandiseRepositoryMembersInjector(apiProvider);
  }
}
