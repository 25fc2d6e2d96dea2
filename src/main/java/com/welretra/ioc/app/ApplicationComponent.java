/*
 * Singleton Dagger component that exposes the Application and two Context bindings, told apart by
 * qualifiers: the application context and the package context.
 */
package com.welretra.ioc.app;

import android.app.Application;
import android.content.Context;

import com.welretra.ioc.QualifierApplicationContext;
import com.welretra.ioc.QualifierPackageContext;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface ApplicationComponent {

    @QualifierApplicationContext Context applicationContext();

    @QualifierPackageContext Context packageContext();

    Application application();
}
