/*
 * Forwards a click to the home activity's openRule, passing along the clicked view. Instances come
 * only from create, which hands them out as a plain OnClickListener.
 */
package com.privetix.android.lib.mvp.activity;

import android.view.View;

/**
 * The home screen's help button: opens the rules.
 */
final class HelpClickListener implements View.OnClickListener {
    private final MvpActivity activity;

    private HelpClickListener(MvpActivity activity) {
        this.activity = activity;
    }

    static View.OnClickListener create(MvpActivity activity) {
        return new HelpClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.openRule(v);
    }
}
