package com.privetix.android.activity;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Sizes the "no game yet" picture once laid out: on screens narrower than 720 px it shrinks with
 * the short side, keeping its ratio.
 */
class NoGameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DynamicMyCharactersActivity activity;
    final int smallWidth;
    final int longWidth;
    final ImageView iconView;

    NoGameLayoutListener(DynamicMyCharactersActivity activity, int smallWidth, int longWidth, ImageView iconView) {
        this.activity = activity;
        this.smallWidth = smallWidth;
        this.longWidth = longWidth;
        this.iconView = iconView;
    }

    @Override
    public void onGlobalLayout() {
        iconView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int width = iconView.getWidth();
        int height = iconView.getHeight();
        if (smallWidth < 720 && width > 0 && height > 0) {
            iconView.getLayoutParams().width = width * smallWidth / 720;
            iconView.getLayoutParams().height = height * smallWidth / 720;
            iconView.requestLayout();
        }
    }
}
