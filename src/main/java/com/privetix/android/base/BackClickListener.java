package com.privetix.android.base;

import android.view.View;

/**
 * Closes the owner when the action bar's back button is tapped.
 */
class BackClickListener implements View.OnClickListener {

    final ImGroupBaseActivity owner;

    BackClickListener(ImGroupBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
