/*
 * Dagger factory for the application Context. get calls
 * ApplicationModule.provideApplicationContext and throws NullPointerException on a null result,
 * since the provider is not declared nullable.
 */
package com.welretra.ioc.activity;

import android.content.Context;

import dagger.internal.Factory;

public final class ApplicationContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationContextFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        Context provided = module.provideApplicationContext();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Context> create(ApplicationModule module) {
        return new ApplicationContextFactory(module);
    }
}
