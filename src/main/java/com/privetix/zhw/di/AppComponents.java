/*
 * Keeps the module's AppComponent in one static field and builds an ActivityComponent on it for
 * any given activity; setComponent must run before getComponent or buildActivityComponent, which
 * otherwise throw IllegalStateException.
 */
package com.privetix.zhw.di;

import android.app.Activity;

import com.privetix.zhw.di.component.ActivityComponent;
import com.privetix.zhw.di.component.AppComponent;
import com.privetix.zhw.di.component.DaggerActivityComponent;
import com.welretra.ioc.activity.ActivityProvidesModule;

/**
 * Holds the module's app graph, set once at the module's start, and builds activity graphs on it.
 */
public final class AppComponents {

    /**
     * Null until setComponent runs, and shared by every caller in the process.
     */
    private static AppComponent component;

    private AppComponents() {
    }

    /**
     * Replaces any earlier graph; passing null makes later getComponent calls throw again.
     */
    public static void setComponent(AppComponent appComponent) {
        component = appComponent;
    }

    public static AppComponent getComponent() {
        if (component == null) {
            throw new IllegalStateException("the earn-coins module is not started: call ZhwApp.init first");
        }
        return component;
    }

    /**
     * Builds a new, separate graph on each call, so the presenters cached inside one are shared
     * only by callers of that returned component.
     */
    public static ActivityComponent buildActivityComponent(Activity activity) {
        return DaggerActivityComponent.builder()
                .appComponent(getComponent())
                .activityProvidesModule(new ActivityProvidesModule(activity))
                .build();
    }
}
