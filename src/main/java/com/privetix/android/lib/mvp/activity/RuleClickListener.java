/*
 * Forwards a click on the exchange records' help button to MyExchangeActivity.openRule with the
 * clicked view. Instances come only from create, as a plain OnClickListener.
 */
package com.privetix.android.lib.mvp.activity;

import android.view.View;

/**
 * The exchange records' help button: opens the rules.
 */
final class RuleClickListener implements View.OnClickListener {
    private final MyExchangeActivity activity;

    private RuleClickListener(MyExchangeActivity activity) {
        this.activity = activity;
    }

    static View.OnClickListener create(MyExchangeActivity activity) {
        return new RuleClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.openRule(v);
    }
}
