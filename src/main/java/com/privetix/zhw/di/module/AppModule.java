/*
 * Declares a Dagger module that provides no bindings.
 */
package com.privetix.zhw.di.module;

import dagger.Module;

@Module
public class AppModule {
}
