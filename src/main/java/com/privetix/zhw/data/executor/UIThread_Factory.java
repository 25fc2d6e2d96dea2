/*
 * Single-instance enum factory whose INSTANCE builds a new UiThreadPostExecution on each get().
 * create() always returns that same INSTANCE.
 */
package com.privetix.zhw.data.executor;

import dagger.internal.Factory;

public enum UIThread_Factory implements Factory<UiThreadPostExecution> {
    INSTANCE;

    @Override
    public UiThreadPostExecution get() {
        return new UiThreadPostExecution();
    }

    public static Factory<UiThreadPostExecution> create() {
        return INSTANCE;
    }
}
