/*
 * Declares a Dagger module class that contributes no bindings.
 */
package com.welretra.component;

import dagger.Module;

@Module
public class ActivityModule {
}
