/*
 * Factory that creates a new MerchandiseRepository on each get or provide call. It sets the
 * instance's api field through the MembersInjector before returning it, so no instance is shared.
 */
package com.privetix.zhw.data.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MerchandiseRepositoryFactory implements Factory {
  private final MembersInjector<MerchandiseRepository> membersInjector;

  public MerchandiseRepositoryFactory(MembersInjector<MerchandiseRepository> membersInjector) {
    // This check is evaluated only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return provide();
  }

  public MerchandiseRepository provide() {
    MerchandiseRepository instance = new MerchandiseRepository();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MerchandiseRepository> create(
      MembersInjector<MerchandiseRepository> membersInjector) {
    return new MerchandiseRepositoryFactory(membersInjector);
  }
}
