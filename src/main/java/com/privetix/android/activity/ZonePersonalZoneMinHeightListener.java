package com.privetix.android.activity;

import android.view.ViewTreeObserver;

import com.jjoe64.graphview.b;

class ZonePersonalZoneMinHeightListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    private final ZonePersonalZoneActivity activity;

    ZonePersonalZoneMinHeightListener(final ZonePersonalZoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout()
    {
        // Runs on every layout pass but sets the minimum only once: tab header height plus
        // b.a(activity, minHeightPadding). Later header size changes are not picked up.
        if(!activity.minHeightApplied)
        {
            activity.minHeaderHeight = activity.tabHeaderView.getHeight() + b.a(activity, activity.minHeightPadding);
            activity.minHeightApplied = true;
            activity.headerLayout.setMinHeaderHeight(activity.minHeaderHeight);
        }
    }
}
