/*
 * Supplies MoneyApiImpl to the dependency graph: get and newInstance both build a fresh instance
 * from the provided http client and application context and then run the members injector on it,
 * so no instance is shared through this factory.
 */
package com.privetix.zhw.data.api.impl;

import android.content.Context;

import com.welretra.kit.net.IHttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MoneyApiImpl_Factory  implements Factory<MoneyApiImpl> {
  @Override
  public MoneyApiImpl get() {
    MoneyApiImpl instance = new MoneyApiImpl(clientProvider.get(), contextProvider.get());    membersInjector.injectMembers(instance);
    return instance;  }
  private final MembersInjector<MoneyApiImpl> membersInjector;
  private final Provider<IHttpClient> clientProvider;
  private final Provider<Context> contextProvider;

  /**
   * Each assert guards against a null dependency only when assertions are enabled; with them off,
   * a null provider is kept and fails at the first get.
   */
  public MoneyApiImpl_Factory(MembersInjector<MoneyApiImpl> membersInjector, Provider<IHttpClient> clientProvider, Provider<Context> contextProvider) {  
     assert membersInjector != null;
    this.membersInjector = membersInjector;
     assert clientProvider != null;
    this.clientProvider = clientProvider;
     assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public MoneyApiImpl newInstance() {
    MoneyApiImpl instance = new MoneyApiImpl(clientProvider.get(), contextProvider.get());    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<MoneyApiImpl> create(MembersInjector<MoneyApiImpl> membersInjector, Provider<IHttpClient> clientProvider, Provider<Context> contextProvider) {  
    return new MoneyApiImpl_Factory(membersInjector, clientProvider, contextProvider);
  }
}
