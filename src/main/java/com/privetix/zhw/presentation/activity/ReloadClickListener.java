/*
 * Click listener that calls onReload on its activity. createLoadingView attaches it to the error
 * view's reload button.
 */
package com.privetix.zhw.presentation.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final BaseActivity activity;
    ReloadClickListener(BaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onReload();
    }
}
