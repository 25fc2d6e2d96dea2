/*
 * Click listener that forwards every click to GameDetailActivity.onHelpClick, which is
 * package-private and opens the rules screen. create is the only way to build one.
 */
package com.privetix.zhw.presentation.activity;

import android.view.View;

public final class HelpClickListener implements View.OnClickListener {
    private final GameDetailActivity activity;
    
    private HelpClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }
    
    public static View.OnClickListener create(GameDetailActivity activity) {
        return new HelpClickListener(activity);
    }
    
    @Override
    public void onClick(View view) {
        activity.onHelpClick(view);
    }
}
