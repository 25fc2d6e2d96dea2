package com.privetix.android.base;

import android.view.View;

/**
 * Sends a tap on the left button to onLeftButtonClick, which by default finishes the owner.
 */
class LeftClickListener implements View.OnClickListener {

    final ImGroupBaseActivity owner;

    LeftClickListener(ImGroupBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onLeftButtonClick();
    }

}
