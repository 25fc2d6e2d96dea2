package com.privetix.android.activity;

import android.app.Activity;
import android.view.View;

/** Back button of a title bar: closes the screen. */
class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
