package com.privetix.zhw.presentation.activity;

import com.privetix.zhw.di.component.ActivityComponent;

/**
 * A screen whose fragments take their presenters and use cases from the screen's own graph.
 */
public abstract class ComponentHostActivity extends ZhwActivity {

    /**
     * The activity graph, which holds the app graph too.
     */
    @Override
    public ActivityComponent getAppComponent() {
        return getComponent();
    }
}
