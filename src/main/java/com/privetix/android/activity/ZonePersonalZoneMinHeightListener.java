package com.privetix.android.activity;

import android.view.ViewTreeObserver;

import com.privetix.android.tools.DensityUtils;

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
        // DensityUtils.dip2px(activity, minHeightPadding). Later header size changes are not picked up.
        if(!activity.minHeightApplied)
        {
            activity.minHeaderHeight = activity.tabHeaderView.getHeight() + DensityUtils.dip2px(activity, activity.minHeightPadding);
            activity.minHeightApplied = true;
            activity.headerLayout.setMinHeaderHeight(activity.minHeaderHeight);
        }
    }
}
