/*
 * Creates a new BaseApi on each get or newInstance call from the http client and application
 * context its two providers supply; unlike the subclass factories there is no members injector, so
 * construction is the only step.
 */
package com.privetix.zhw.data.api.impl;

import android.content.Context;

import com.welretra.kit.net.IHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BaseApi_Factory  implements Factory<BaseApi> {
  @Override
  public BaseApi get() {
    return new BaseApi(clientProvider.get(), contextProvider.get());  }
  private final Provider<IHttpClient> clientProvider;
  private final Provider<Context> contextProvider;

  /**
   * Null providers are rejected only when assertions are enabled.
   */
  public BaseApi_Factory(Provider<IHttpClient> clientProvider, Provider<Context> contextProvider) {  
     assert clientProvider != null;
    this.clientProvider = clientProvider;
     assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public BaseApi newInstance() {
    return new BaseApi(clientProvider.get(), contextProvider.get());  
  }

  public static Factory<BaseApi> create(Provider<IHttpClient> clientProvider, Provider<Context> contextProvider) {  
    return new BaseApi_Factory(clientProvider, contextProvider);
  }
}
