/*
 * Mirrors fan changes made from the dynamic list adapter onto this screen: each callback sets
 * zoneUser's fan flag and refreshes the fan button with updateFanButton(1). Both do nothing while
 * zoneUser is still null, so a change made before the profile is loaded is not stored here.
 */
package com.privetix.android.activity;

import com.privetix.android.adapter.ZoneDynamicSelfAdapter;
import com.privetix.android.tools.Logger2;

class ZonePersonalZoneFanListener implements ZoneDynamicSelfAdapter.FanStateListener
{
    private final ZonePersonalZoneActivity activity;

    ZonePersonalZoneFanListener(final ZonePersonalZoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFanAdded()
    {
        Logger2.log("ZonePersonalZoneActivity", "-------------------->setFmDynamicFanState   onAddFan");
        if(activity.zoneUser != null)
        {
            activity.zoneUser.setIsfans(true);
            activity.updateFanButton(1);
        }
    }

    @Override
    public void onFanRemoved()
    {
        Logger2.log("ZonePersonalZoneActivity", "-------------------->setFmDynamicFanState   onCancelFan");
        if(activity.zoneUser != null)
        {
            activity.zoneUser.setIsfans(false);
            activity.updateFanButton(1);
        }
    }
}
