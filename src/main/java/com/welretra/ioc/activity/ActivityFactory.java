/*
 * Dagger factory for Activity: get returns the activity held by ActivityProvidesModule and throws
 * NullPointerException when it is null, because the binding is not nullable.
 */
package com.welretra.ioc.activity;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityFactory implements Factory<Activity> {
    private final ActivityProvidesModule module;

    public ActivityFactory(ActivityProvidesModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        Activity provided = module.provideActivity();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Activity> create(ActivityProvidesModule module) {
        return new ActivityFactory(module);
    }
}
