/*
 * Forwards a title-bar back click to the activity: the overridable onBackClicked hook runs first,
 * then the activity is finished.
 */
package com.privetix.android.lib.mvp.base;

import com.privetix.android.lib.mvp.views.TitleBar;

class BackClickHandler implements TitleBar.OnBackClickListener {
    final BaseActivity activity;

    BackClickHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.onBackClicked();
        activity.finish();
    }
}
