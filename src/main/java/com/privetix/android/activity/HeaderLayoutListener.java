/*
 * Global-layout listener that runs its work once per activity, guarded by headerMeasured. It
 * subtracts a measured view's height from the activity's maximum header height and applies the
 * result to the header layout. If the view has no height yet, it sends message 6418 to the handler
 * instead.
 */
package com.privetix.android.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.privetix.android.R;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ZonePersonalZoneActivity activity;
    final View view;

    HeaderLayoutListener(ZonePersonalZoneActivity zonepersonalzoneactivity, View view1) {
        activity = zonepersonalzoneactivity;
        view = view1;
    }

    @Override
    public void onGlobalLayout() {
        if (!activity.headerMeasured) {
            activity.headerMeasured = true;
            // Not laid out yet: retry later through the activity's handler
            if (view.getHeight() == 0)
                activity.handler.sendEmptyMessageDelayed(6418, 500L);
            else {
                // For example, maxHeaderHeight 600 and a view height of 150 give 450. That 450
                // becomes both the maximum and the current header height.
                activity.maxHeaderHeight = activity.maxHeaderHeight - view.getHeight();
                activity.headerLayout.setMaxHeaderHeight(activity.maxHeaderHeight);
                activity.headerLayout.setCurrentHeaderHeight(activity.maxHeaderHeight);
                activity.headerView.findViewById(R.id.view_white).setVisibility(View.GONE);
            }
        }
    }
}
