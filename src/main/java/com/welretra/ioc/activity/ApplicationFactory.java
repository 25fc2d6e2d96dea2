/*
 * Dagger factory for Application. get returns ApplicationModule.provideApplication and throws
 * NullPointerException if that is null, because the binding is non-nullable.
 */
package com.welretra.ioc.activity;

import android.app.Application;

import dagger.internal.Factory;

public final class ApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Application get() {
        Application provided = module.provideApplication();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Application> create(ApplicationModule module) {
        return new ApplicationFactory(module);
    }
}
