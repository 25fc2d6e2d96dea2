/*
 * Keeps the personal zone's selected tab in step with the radio group: the checked button id is
 * stored in selectedTabId, which ZonePersonalZoneLoadTask later passes to selectTab, and the tab
 * switches at once.
 */
package com.privetix.android.activity;

import android.widget.RadioGroup;

class ZonePersonalZoneTabCheckListener implements RadioGroup.OnCheckedChangeListener
{
    private final ZonePersonalZoneActivity activity;

    ZonePersonalZoneTabCheckListener(final ZonePersonalZoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // getCheckedRadioButtonId gives -1 when the group is cleared, and that value is stored and
        // passed on as well.
        activity.selectedTabId = radiogroup.getCheckedRadioButtonId();
        activity.selectTab(radiogroup.getCheckedRadioButtonId());
    }
}
