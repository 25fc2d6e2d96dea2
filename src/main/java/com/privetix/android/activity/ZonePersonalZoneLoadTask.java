/*
 * Sets up the personal zone screen when run: views, header, bottom bar and tabs in that order,
 * then the fan button and content depending on who is viewing. Whether this is the user's own zone
 * comes from comparing targetUid with the logged-in user's bid; a viewer with no user info is
 * treated as a visitor. Every path ends with loadZoneData.
 */
package com.privetix.android.activity;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.tools.SpUtils;

class ZonePersonalZoneLoadTask implements Runnable
{
    private final ZonePersonalZoneActivity activity;

    ZonePersonalZoneLoadTask(final ZonePersonalZoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.initViews();
        activity.initHeader();
        activity.initBottomBar();
        activity.initTabs();
        // No logged-in user: shown as a visitor, with the fan state refreshed.
        if (PrivetixApplication.userInfo == null)
        {
            activity.isSelfZone = false;
            activity.updateFanButton(0);
            ZonePersonalZoneActivity.refreshFanState(activity, false);
        } else
        {
            // equals is called on targetUid, so it must not be null here.
            if (activity.targetUid.equals(PrivetixApplication.userInfo.bid))
            {
                activity.isSelfZone = true;
                // Only if cachedInfo is still null is it read from the JSON saved under
                // sp_myinfo_json.
                if (activity.cachedInfo == null)
                    activity.cachedInfo = ZoneMineInfo.getInfoFromJson(SpUtils.getString(activity, "sp_myinfo_json", ""));
            } else
            {
                activity.isSelfZone = false;
            }
            if (activity.isSelfZone)
            {
                if (activity.cachedInfo != null)
                {
                    // With cached info the own zone is shown at once: button mode 1, the
                    // remembered tab and the zone status.
                    activity.updateFanButton(1);
                    activity.selectTab(activity.selectedTabId);
                    activity.updateZoneStatus();
                } else
                {
                    activity.updateFanButton(0);
                    // Without cached info the own zone falls back to loadOtherInfo.
                    activity.loadOtherInfo();
                }
            } else
            {
                activity.updateFanButton(0);
                ZonePersonalZoneActivity.refreshFanState(activity, false);
            }
        }
        activity.loadZoneData();
    }
}
