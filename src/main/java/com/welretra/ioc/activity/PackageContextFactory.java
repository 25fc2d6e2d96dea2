/*
 * Dagger factory for Context that delegates to PackageContextModule.providePackageContext on each
 * get. It throws NullPointerException on a null result, because the provider is non-nullable.
 */
package com.welretra.ioc.activity;

import android.content.Context;

import dagger.internal.Factory;

public final class PackageContextFactory
  implements Factory<Context>
{
  private final PackageContextModule module;

  public PackageContextFactory(PackageContextModule module)
  {
    assert (module != null);
    this.module = module;
  }

  @Override
  public Context get()
  {
    Context provided = module.providePackageContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<Context> create(PackageContextModule module)
  {
    return new PackageContextFactory(module);
  }
}
