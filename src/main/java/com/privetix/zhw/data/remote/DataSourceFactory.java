/*
 * Factory that builds a fresh GameRepositoryImpl on every get or provide call. It fills the
 * instance's injected fields through the given MembersInjector before returning it.
 */
package com.privetix.zhw.data.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DataSourceFactory implements Factory {
  private final MembersInjector<GameRepositoryImpl> membersInjector;

  public DataSourceFactory(MembersInjector<GameRepositoryImpl> membersInjector) {
    // This check runs only when the JVM has assertions enabled. Otherwise a null injector surfaces
    // at the first provide.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return provide();
  }

  public GameRepositoryImpl provide() {
    GameRepositoryImpl instance = new GameRepositoryImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GameRepositoryImpl> create(
      MembersInjector<GameRepositoryImpl> membersInjector) {
    return new DataSourceFactory(membersInjector);
  }
}
