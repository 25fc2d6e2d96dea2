/*
 * Builds AppApiImpl for the dependency graph: get and newInstance each take an http client and the
 * application context from their providers, pass them to the constructor, then let the members
 * injector fill any injected members before returning the object.
 */
package com.privetix.zhw.data.api.impl;

import android.content.Context;

import com.welretra.kit.net.IHttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AppApiImpl_Factory  implements Factory<AppApiImpl> {
  @Override
  public AppApiImpl get() {
    // A new AppApiImpl is created on every call; the factory keeps no instance to share.
    AppApiImpl instance = new AppApiImpl(clientProvider.get(), contextProvider.get());    membersInjector.injectMembers(instance);
    return instance;  }
  private final MembersInjector<AppApiImpl> membersInjector;
  private final Provider<IHttpClient> clientProvider;
  private final Provider<Context> contextProvider;

  /**
   * The asserts reject null arguments only when Java assertions are enabled; otherwise a null
   * provider is stored and fails at the first get.
   */
  public AppApiImpl_Factory(MembersInjector<AppApiImpl> membersInjector, Provider<IHttpClient> clientProvider, Provider<Context> contextProvider) {  
     assert membersInjector != null;
    this.membersInjector = membersInjector;
     assert clientProvider != null;
    this.clientProvider = clientProvider;
     assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public AppApiImpl newInstance() {
    AppApiImpl instance = new AppApiImpl(clientProvider.get(), contextProvider.get());    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<AppApiImpl> create(MembersInjector<AppApiImpl> membersInjector, Provider<IHttpClient> clientProvider, Provider<Context> contextProvider) {  
    return new AppApiImpl_Factory(membersInjector, clientProvider, contextProvider);
  }
}
