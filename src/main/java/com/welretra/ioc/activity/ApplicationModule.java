/*
 * Supplies the Application given at construction and its application context as singleton
 * bindings. The context is tagged with QualifierApplicationContext so it stays distinct from other
 * Context bindings.
 */
package com.welretra.ioc.activity;

import android.app.Application;
import android.content.Context;

import com.welretra.ioc.QualifierApplicationContext;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @QualifierApplicationContext
    @Singleton
    @Provides
    public Context provideApplicationContext() {
        return application.getApplicationContext();
    }

}
