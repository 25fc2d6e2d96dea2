package com.privetix.android.base;

import android.view.View;

/**
 * Sends a tap on the action bar's right button to the owner's onRightButtonClick hook.
 */
class RightClickListener implements View.OnClickListener {

    final ImGroupBaseActivity owner;

    RightClickListener(ImGroupBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onRightButtonClick();
    }
}
