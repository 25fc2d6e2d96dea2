/*
 * Click listener for the title bar back button; a click finishes the activity passed to its
 * constructor.
 */
package com.privetix.zhw.uikit;

import android.app.Activity;
import android.view.View;

class BackButtonListener implements View.OnClickListener{
    final TitleBarLayout.TitleBarBuilder builder;
    final Activity activity;

    BackButtonListener(TitleBarLayout.TitleBarBuilder builder, Activity activity){
        this.builder = builder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
