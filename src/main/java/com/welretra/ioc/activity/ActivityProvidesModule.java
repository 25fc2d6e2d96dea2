/*
 * Holds the Activity passed at construction and exposes it as a binding qualified with ForActivity
 * for activity-scoped graphs.
 */
package com.welretra.ioc.activity;

import android.app.Activity;

import com.welretra.ioc.ForActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityProvidesModule {

    private final Activity activity;

    public ActivityProvidesModule(Activity activity) {
        this.activity = activity;
    }

    @ForActivity
    @Provides
    Activity provideActivity() {
        return activity;
    }

}
