/*
 * Produces OrderApiImpl instances for injection: the constructor receives the provided http client
 * and application context, and the members injector then completes the object before it is
 * returned.
 */
package com.privetix.zhw.data.api.impl;

import android.content.Context;

import com.welretra.kit.net.IHttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrderApiImpl_Factory  implements Factory<OrderApiImpl> {
  @Override
  public OrderApiImpl get() {
    // Every get creates a new OrderApiImpl; newInstance performs the same steps.
    OrderApiImpl instance = new OrderApiImpl(clientProvider.get(), contextProvider.get());    membersInjector.injectMembers(instance);
    return instance;  }
  private final MembersInjector<OrderApiImpl> membersInjector;
  private final Provider<IHttpClient> clientProvider;
  private final Provider<Context> contextProvider;

  /**
   * Null checks run only when assertions are enabled; otherwise a null provider is stored and
   * fails when get is first called.
   */
  public OrderApiImpl_Factory(MembersInjector<OrderApiImpl> membersInjector, Provider<IHttpClient> clientProvider, Provider<Context> contextProvider) {  
     assert membersInjector != null;
    this.membersInjector = membersInjector;
     assert clientProvider != null;
    this.clientProvider = clientProvider;
     assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public OrderApiImpl newInstance() {
    OrderApiImpl instance = new OrderApiImpl(clientProvider.get(), contextProvider.get());    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<OrderApiImpl> create(MembersInjector<OrderApiImpl> membersInjector, Provider<IHttpClient> clientProvider, Provider<Context> contextProvider) {  
    return new OrderApiImpl_Factory(membersInjector, clientProvider, contextProvider);
  }
}
