/*
 * Global-layout listener that detects the soft keyboard from the gap between the root view's
 * height and the activity's root layout height. It hides the bottom tab while the keyboard is up
 * and asks the handler, through message 4371, to deal with the hidden tab once the gap shrinks.
 */
package com.privetix.android.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.privetix.android.R;
import com.privetix.android.tools.Logger2;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ZonePersonalZoneActivity activity;

    KeyboardVisibilityListener(ZonePersonalZoneActivity zonepersonalzoneactivity) {
        activity = zonepersonalzoneactivity;
    }

    @Override
    public void onGlobalLayout() {
        // The first layout stores this gap as baseHeightDiff. A later gap more than 100 pixels
        // above it counts as keyboard shown: with a baseline of 50, a gap of 700 hides the tab,
        // while a gap of 120 does not.
        int i = activity.rootLayout.getRootView().getHeight() - activity.rootLayout.getHeight();
        if (!activity.heightDiffInitialized) {
            // First layout: remember the base height difference
            activity.heightDiffInitialized = true;
            activity.baseHeightDiff = i;
            Logger2.log("ZonePersonalZoneActivity", (new StringBuilder()).append("0000--\t最多能接受的高度差=").append(activity.baseHeightDiff).toString());
        } else if (i > 100 + activity.baseHeightDiff) {
            // Soft keyboard shown: hide the bottom tab
            if (activity.contentView.findViewById(R.id.lin_other_zone_bottom_tab).getVisibility() == View.VISIBLE) {
                activity.contentView.findViewById(R.id.lin_other_zone_bottom_tab).setVisibility(View.GONE);
                activity.bottomTabPending = true;
            }
        } else if (activity.contentView.findViewById(R.id.lin_other_zone_bottom_tab).getVisibility() == View.GONE)
            activity.handler.sendEmptyMessageDelayed(4371, 50L);
    }
}
