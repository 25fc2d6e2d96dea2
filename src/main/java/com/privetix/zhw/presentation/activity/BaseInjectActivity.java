package com.privetix.zhw.presentation.activity;

import android.support.annotation.LayoutRes;

import com.privetix.zhw.di.AppComponents;
import com.privetix.zhw.uikit.MultiViewLayout;

/**
 * Base of the module's screens: gives the kit's graph, a loading / error / content container whose
 * reload button calls refreshData, and hooks for a tab fragment becoming visible or hidden.
 */
public abstract class BaseInjectActivity extends ComponentHostActivity {

    public com.welretra.component.AppComponent getKitComponent() {
        return AppComponents.getComponent();
    }

    protected MultiViewLayout.MultiViewBuilder createMultiViewBuilder(@LayoutRes int contentResId) {
        return createLoadingView(contentResId);
    }

    @Override
    protected void onReload() {
        refreshData();
    }

    protected void refreshData() {
    }

    protected void onFragmentVisible() {
    }

    protected void onFragmentHidden() {
    }
}
