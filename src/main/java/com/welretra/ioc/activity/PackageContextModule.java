package com.welretra.ioc.activity;

import android.content.Context;

import com.welretra.ioc.QualifierPackageContext;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the Context whose package holds the module's resources; in the app's own process that
 * is the application context.
 */
@Module
public class PackageContextModule {

    private final Context packageContext;

    public PackageContextModule(Context packageContext) {
        this.packageContext = packageContext;
    }

    @QualifierPackageContext
    @Provides
    public Context providePackageContext() {
        return packageContext;
    }
}
