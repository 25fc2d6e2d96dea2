/*
 * Dagger factory that builds a new CoinRepository on every get() and then fills its injected
 * fields through the supplied MembersInjector.
 */
package com.privetix.zhw.data.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DataSourceFactory2 implements Factory<CoinRepository> {
  private final MembersInjector<CoinRepository> membersInjector;

  public DataSourceFactory2(MembersInjector<CoinRepository> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CoinRepository get() {
    return newDataSource();
  }

  public static Factory<CoinRepository> create(
      MembersInjector<CoinRepository> membersInjector) {
    return new DataSourceFactory2(membersInjector);
  }

  /**
   * Construction must come before injection because the injector writes into an existing instance;
   * returning before injectMembers would leave the repository's fields unset.
   */
  public CoinRepository newDataSource() {
      CoinRepository dataSource = new CoinRepository();
      membersInjector.injectMembers(dataSource);
      return dataSource;
  }
}
