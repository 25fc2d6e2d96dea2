/*
 * Adds dependency-injection access to BaseActivity. It returns the app-wide component on each
 * call, and an activity component that is built on the first request and then reused for this
 * instance.
 */
package com.privetix.zhw.presentation.activity;

import com.privetix.zhw.di.AppComponents;
import com.privetix.zhw.di.component.ActivityComponent;
import com.privetix.zhw.di.component.AppComponent;

public abstract class ZhwActivity extends BaseActivity {

    public AppComponent getAppComponent() {
        return AppComponents.getComponent();
    }

    private ActivityComponent component;

    public ActivityComponent getComponent() {
        if (component == null) {
            component = AppComponents.buildActivityComponent(this);
        }
        return component;
    }
}
